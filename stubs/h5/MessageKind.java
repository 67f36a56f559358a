// Stand-in for com.google.firebase.messaging.reporting.MessagingClientEvent.MessageType (renamed h5.MessageKind).
package h5;

public enum MessageKind {
    DISPLAY_NOTIFICATION,
    DATA_MESSAGE
}
