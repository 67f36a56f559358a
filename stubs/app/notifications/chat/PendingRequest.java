// Stand-in for CameraPipe's RequestProcessor command (as app.notifications.chat.PendingRequest): the processor to use.
package app.notifications.chat;

public final class PendingRequest implements PendingToken {
    public final Object processor;

    public PendingRequest(Object processor) {
        this.processor = processor;
    }
}
