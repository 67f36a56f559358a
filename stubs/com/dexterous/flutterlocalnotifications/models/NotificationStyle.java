// Stand-in for com.dexterous.flutterlocalnotifications.models.NotificationStyle (flutter_local_notifications model).
package com.dexterous.flutterlocalnotifications.models;

public enum NotificationStyle {
    Default,
    BigPicture,
    BigText,
    Inbox,
    Messaging,
    Media
}
