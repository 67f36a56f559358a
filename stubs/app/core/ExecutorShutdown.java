// Stand-in for the thread shutdown action of CameraPipe's ThreadConfigModule.provideThreads (a lambda; as
// app.core.ExecutorShutdown): shuts the executors down.
package app.core;

import java.util.ArrayList;
import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorShutdown implements Runnable {
    public final ArrayList<ScheduledExecutorService> executors;
    public final int kind;

    public ExecutorShutdown(ArrayList<ScheduledExecutorService> executors, int kind) {
        this.executors = executors;
        this.kind = kind;
    }

    @Override
    public void run() {
        for (ScheduledExecutorService executor : executors) {
            executor.shutdown();
        }
    }
}
