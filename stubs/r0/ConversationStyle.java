// Stand-in for androidx.core.app.NotificationCompat.MessagingStyle under the invented name
// r0.ConversationStyle (the same class as r0.H_2 under other names). Becomes a framework
// Notification.MessagingStyle; fromNotification (extractMessagingStyleFromNotification) reads one back from
// a notification's extras, or gives null when the notification has no messaging style.
package r0;

import android.app.Notification;
import android.app.Person;
import android.os.Bundle;
import java.util.ArrayList;

public class ConversationStyle {
    public final Participant user;
    public CharSequence conversationTitle;
    public boolean groupConversation;
    public final ArrayList<StyledMessage> messages = new ArrayList<>();

    public ConversationStyle(Participant user) {
        this.user = user;
    }

    public boolean isGroupConversation() {
        return groupConversation;
    }

    public ConversationStyle addMessage(StyledMessage message) {
        if (message != null) {
            messages.add(message);
        }
        return this;
    }

    public static ConversationStyle fromNotification(Notification notification) {
        Bundle extras = notification.extras;
        if (extras == null
                || !Notification.MessagingStyle.class.getName().equals(extras.getString(Notification.EXTRA_TEMPLATE))) {
            return null;
        }
        ConversationStyle style = new ConversationStyle(
                Participant.fromAndroidPerson(extras.getParcelable(Notification.EXTRA_MESSAGING_PERSON, Person.class)));
        style.conversationTitle = extras.getCharSequence(Notification.EXTRA_CONVERSATION_TITLE);
        style.groupConversation = extras.getBoolean(Notification.EXTRA_IS_GROUP_CONVERSATION);
        for (Notification.MessagingStyle.Message message
                : Notification.MessagingStyle.Message.getMessagesFromBundleArray(extras.getParcelableArray(Notification.EXTRA_MESSAGES))) {
            style.messages.add(StyledMessage.fromAndroidMessage(message));
        }
        return style;
    }

    Notification.MessagingStyle toAndroidStyle() {
        Notification.MessagingStyle style = new Notification.MessagingStyle(user.toAndroidPerson())
                .setConversationTitle(conversationTitle).setGroupConversation(groupConversation);
        for (StyledMessage message : messages) {
            style.addMessage(message.toAndroidMessage());
        }
        return style;
    }
}
