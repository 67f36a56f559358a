// Stand-in for androidx.core.app.NotificationCompat.MessagingStyle.Message under the invented name
// messaging.StyleMessage; only its timestamp is read.
package messaging;

public class StyleMessage {
    public final long timestamp;

    StyleMessage(long timestamp) {
        this.timestamp = timestamp;
    }
}
