// Stand-in for a further CameraPipe graph command of this GraphLoop version whose real name is not known (as
// app.notifications.chat.PendingAlert); only checked for.
package app.notifications.chat;

public final class PendingAlert implements androidx.camera.camera2.pipe.graph.GraphCommand {
}
