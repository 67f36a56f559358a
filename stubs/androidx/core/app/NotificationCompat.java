// Stand-in for androidx.core.app.NotificationCompat (androidx.core, an AAR): getAction(notification, actionIndex)
// reads the notification's action at actionIndex as an r0.NotificationAction, the stand-in for
// NotificationCompat.Action.
package androidx.core.app;

import android.app.Notification;

import r0.NotificationAction;

public class NotificationCompat {
    public static NotificationAction getAction(Notification notification, int actionIndex) {
        return new NotificationAction(notification.actions[actionIndex]);
    }
}
