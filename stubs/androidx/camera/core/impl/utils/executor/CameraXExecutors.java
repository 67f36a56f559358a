// Stand-in for CameraX's CameraXExecutors (androidx.camera.core.impl.utils.executor.CameraXExecutors): the direct
// executor and sequential executors.
package androidx.camera.core.impl.utils.executor;

import java.util.concurrent.Executor;

public final class CameraXExecutors {
    private static final DirectExecutor DIRECT = new DirectExecutor();

    public static Executor directExecutor() {
        return DIRECT;
    }

    public static Executor newSequentialExecutor(Executor delegate) {
        return new SequentialExecutor(delegate);
    }
}
