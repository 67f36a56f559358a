// Stand-in for a CameraX shared executor singleton (as executor.SharedQueue): one background thread, in order.
package executor;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SharedQueue implements Executor {
    public static volatile SharedQueue instance;

    private final ExecutorService thread = Executors.newSingleThreadExecutor();

    @Override
    public void execute(Runnable command) {
        thread.execute(command);
    }
}
