// Stand-in for com.google.android.gms.tasks.TaskCompletionSource (Play services, as completion.ResultSource).
package completion;

import tasks.Task;

public final class ResultSource {
    public final Task task = new Task();

    public void setResult(Object result) {
        if (!task.complete(result, null)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public void setException(Exception exception) {
        if (!task.complete(null, exception)) {
            throw new IllegalStateException("Task is already complete");
        }
    }
}
