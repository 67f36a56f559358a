// Stand-in for a CameraX shared executor singleton (as executor.SharedDispatcher): a pool for blocking work.
package executor;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SharedDispatcher implements Executor {
    public static volatile SharedDispatcher instance;

    public final int kind;
    private final ExecutorService pool = Executors.newCachedThreadPool();

    public SharedDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        pool.execute(command);
    }
}
