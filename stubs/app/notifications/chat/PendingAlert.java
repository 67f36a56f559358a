// Stand-in for a further CameraPipe graph command (as app.notifications.chat.PendingAlert); only checked for.
package app.notifications.chat;

public final class PendingAlert implements PendingToken {
}
