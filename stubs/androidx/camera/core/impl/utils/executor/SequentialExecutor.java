// Stand-in for CameraX's SequentialExecutor (androidx.camera.core.impl.utils.executor.SequentialExecutor), as
// CameraXExecutors.newSequentialExecutor makes it: runs tasks on the wrapped executor.
package androidx.camera.core.impl.utils.executor;

import java.util.concurrent.Executor;

public final class SequentialExecutor implements Executor {
    public final Executor executor;

    public SequentialExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}
