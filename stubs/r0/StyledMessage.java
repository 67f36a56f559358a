// Stand-in for androidx.core.app.NotificationCompat.MessagingStyle.Message under the invented name
// r0.StyledMessage (the same class as r0.G_2 under other names); becomes, and is read back from, a
// framework Notification.MessagingStyle.Message.
package r0;

import android.app.Notification;
import android.net.Uri;
import android.os.Bundle;

public class StyledMessage {
    public final CharSequence text;
    public final long timestamp;
    public final Participant person;
    public final Bundle extras = new Bundle();
    public String dataMimeType;
    public Uri dataUri;

    public StyledMessage(CharSequence text, long timestamp, Participant person) {
        this.text = text;
        this.timestamp = timestamp;
        this.person = person;
    }

    Notification.MessagingStyle.Message toAndroidMessage() {
        Notification.MessagingStyle.Message message =
                new Notification.MessagingStyle.Message(text, timestamp, person == null ? null : person.toAndroidPerson());
        if (dataMimeType != null && dataUri != null) {
            message.setData(dataMimeType, dataUri);
        }
        message.getExtras().putAll(extras);
        return message;
    }

    static StyledMessage fromAndroidMessage(Notification.MessagingStyle.Message message) {
        StyledMessage styled = new StyledMessage(message.getText(), message.getTimestamp(),
                Participant.fromAndroidPerson(message.getSenderPerson()));
        styled.dataMimeType = message.getDataMimeType();
        styled.dataUri = message.getDataUri();
        styled.extras.putAll(message.getExtras());
        return styled;
    }
}
