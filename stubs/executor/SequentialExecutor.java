// Stand-in for a sequential executor (unidentified library, as executor.SequentialExecutor): marks the thread that runs its task.
package executor;

public final class SequentialExecutor {
    public final ThreadLocal<Boolean> runningTask = new ThreadLocal<>();
}
