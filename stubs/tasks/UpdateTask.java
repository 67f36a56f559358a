// Stand-in for a playlist-update task (tasks.UpdateTask): host is the surface that holds the controller.
package tasks;

public class UpdateTask {
    public final Object host;

    public UpdateTask(Object host) {
        this.host = host;
    }
}
