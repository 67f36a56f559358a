// Stand-in for androidx.core.app.NotificationCompat.MessagingStyle (androidx.core, an AAR; renamed r0.H_2):
// h = conversation title, i = group conversation, g(message) = addMessage. Becomes a framework
// Notification.MessagingStyle when the builder builds.
package r0;

import android.app.Notification;
import java.util.ArrayList;

public class H_2 {
    public CharSequence h;
    public boolean i;
    private final T_2 user;
    private final ArrayList<G_2> messages = new ArrayList<>();

    public H_2(T_2 user) {
        this.user = user;
    }

    /** addMessage(message). */
    public H_2 g(G_2 message) {
        if (message != null) {
            messages.add(message);
        }
        return this;
    }

    Notification.MessagingStyle toAndroidStyle() {
        Notification.MessagingStyle style = new Notification.MessagingStyle(user.toAndroidPerson())
                .setConversationTitle(h).setGroupConversation(i);
        for (G_2 message : messages) {
            style.addMessage(message.toAndroidMessage());
        }
        return style;
    }
}
