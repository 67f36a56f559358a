// Stand-in for CameraPipe's argument-less graph commands (as app.notifications.chat.TokenKind): SKIP = Invalidate,
// PENDING = Shutdown, CLEAR = Abort, RESET = Stop.
package app.notifications.chat;

public enum TokenKind implements PendingToken {
    SKIP,
    PENDING,
    CLEAR,
    RESET
}
