// Stand-in for com.google.firebase.messaging.NotificationParams (Firebase Messaging): isNotification(data) tells
// whether a message bundle carries a notification part.
package com.google.firebase.messaging;

import android.os.Bundle;

public final class NotificationParams {
    public static boolean isNotification(Bundle data) {
        return "1".equals(data.getString("gcm.n.e")) || "1".equals(data.getString("gcm.notification.e"));
    }
}
