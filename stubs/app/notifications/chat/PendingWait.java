// Stand-in for CameraPipe's Repeat command (as app.notifications.chat.PendingWait): the repeating request.
package app.notifications.chat;

public final class PendingWait implements PendingToken {
    public final Object request;

    public PendingWait(Object request) {
        this.request = request;
    }
}
