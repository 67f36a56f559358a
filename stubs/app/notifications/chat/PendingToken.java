// Stand-in for CameraPipe's GraphCommand (as app.notifications.chat.PendingToken): a command queued for the graph loop.
package app.notifications.chat;

public interface PendingToken {
}
