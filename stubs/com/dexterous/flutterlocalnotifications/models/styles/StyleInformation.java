// Stand-in for com.dexterous.flutterlocalnotifications.models.styles.StyleInformation (flutter_local_notifications model).
package com.dexterous.flutterlocalnotifications.models.styles;

public abstract class StyleInformation {
}
