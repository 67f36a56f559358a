// Stand-in for androidx.core.app.NotificationCompat.MessagingStyle under the invented name
// messaging.MessagingStyleData, as read back by extractMessagingStyleFromNotification: the messages of a
// notification built with a messaging style, or null for any other notification.
package messaging;

import android.app.Notification;
import android.os.Bundle;
import java.util.ArrayList;

public class MessagingStyleData {
    public final ArrayList<StyleMessage> messages = new ArrayList<>();

    private MessagingStyleData() {
    }

    public static MessagingStyleData fromNotification(Notification notification) {
        Bundle extras = notification.extras;
        if (extras == null
                || !Notification.MessagingStyle.class.getName().equals(extras.getString(Notification.EXTRA_TEMPLATE))) {
            return null;
        }
        MessagingStyleData style = new MessagingStyleData();
        for (Notification.MessagingStyle.Message message
                : Notification.MessagingStyle.Message.getMessagesFromBundleArray(extras.getParcelableArray(Notification.EXTRA_MESSAGES))) {
            style.messages.add(new StyleMessage(message.getTimestamp()));
        }
        return style;
    }
}
