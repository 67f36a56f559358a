// Stand-in for com.google.firebase.messaging.NotificationParams.isNotification (renamed T2.MessageBundles): whether
// a message bundle carries a notification part.
package T2;

import android.os.Bundle;

public final class MessageBundles {
    public static boolean isNotificationMessage(Bundle data) {
        return "1".equals(data.getString("gcm.n.e")) || "1".equals(data.getString("gcm.notification.e"));
    }
}
