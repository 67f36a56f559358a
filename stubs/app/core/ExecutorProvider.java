// Stand-in for CameraPipe's camera2 executor (kind 0) and handler (kind 1) providers (as app.core.ExecutorProvider).
package app.core;

public final class ExecutorProvider {
    public final ThreadConfig threadConfig;
    public final Object lifetime;
    public final int kind;

    public ExecutorProvider(ThreadConfig threadConfig, Object lifetime, int kind) {
        this.threadConfig = threadConfig;
        this.lifetime = lifetime;
        this.kind = kind;
    }
}
