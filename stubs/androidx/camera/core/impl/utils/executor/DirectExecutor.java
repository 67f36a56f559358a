// Stand-in for CameraX's DirectExecutor (androidx.camera.core.impl.utils.executor.DirectExecutor): runs each task on the
// calling thread.
package androidx.camera.core.impl.utils.executor;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
