// Stand-in for the lambdas of CameraPipe's ThreadConfigModule.provideThreads that give the camera2 handler (kind 0)
// and the camera2 executor (kind 1) of Threads (R8 merged them; as app.core.ExecutorProvider).
package app.core;

import androidx.camera.camera2.pipe.config.ThreadConfigModule;

public final class ExecutorProvider {
    public final ThreadConfigModule threadConfig;
    public final Object lifetime;
    public final int kind;

    public ExecutorProvider(ThreadConfigModule threadConfig, Object lifetime, int kind) {
        this.threadConfig = threadConfig;
        this.lifetime = lifetime;
        this.kind = kind;
    }
}
