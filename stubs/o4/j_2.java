// Stand-in for com.google.android.gms.tasks.TaskCompletionSource (Play services, renamed o4.j_2).
package o4;

import tasks.Task;

public final class j_2 {
    public final Task a = new Task();

    public void b(Object result) {
        if (!a.complete(result, null)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public void a(Exception exception) {
        if (!a.complete(null, exception)) {
            throw new IllegalStateException("Task is already complete");
        }
    }
}
