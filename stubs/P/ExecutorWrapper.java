// Stand-in for CameraPipe's executor wrapper (as P.ExecutorWrapper): runs tasks on the wrapped executor.
package P;

import java.util.concurrent.Executor;

public final class ExecutorWrapper implements Executor {
    public final Executor executor;

    public ExecutorWrapper(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}
