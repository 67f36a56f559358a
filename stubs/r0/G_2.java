// Stand-in for androidx.core.app.NotificationCompat.MessagingStyle.Message (androidx.core, an AAR; renamed
// r0.G_2): text, timestamp and sender; becomes a framework Notification.MessagingStyle.Message.
package r0;

import android.app.Notification;

public class G_2 {
    private final CharSequence text;
    private final long timestamp;
    private final T_2 person;

    public G_2(CharSequence text, long timestamp, T_2 person) {
        this.text = text;
        this.timestamp = timestamp;
        this.person = person;
    }

    Notification.MessagingStyle.Message toAndroidMessage() {
        return new Notification.MessagingStyle.Message(text, timestamp, person == null ? null : person.toAndroidPerson());
    }
}
