// Stand-in for CameraX's CameraThreadConfig (as executor.ExecutorConfig): the camera executor.
package executor;

import java.util.concurrent.Executor;

public final class ExecutorConfig {
    public final Executor executor;

    public ExecutorConfig(Executor executor) {
        this.executor = executor;
    }
}
