// Stand-in for CameraPipe's Capture command (as app.notifications.chat.PendingRelease): item = the requests.
package app.notifications.chat;

public final class PendingRelease implements PendingToken {
    public final Object item;

    public PendingRelease(Object item) {
        this.item = item;
    }
}
