// Stand-in for androidx.core.app.NotificationCompat.Action (androidx.core, an AAR) under the invented name
// r0.NotificationAction: holds the framework Notification.Action it was built as or read from, so it goes
// into a new notification unchanged.
package r0;

import android.app.Notification;

public class NotificationAction {
    final Notification.Action action;

    public NotificationAction(Notification.Action action) {
        this.action = action;
    }
}
