// Stand-in for CameraPipe.ThreadConfig (as app.core.ThreadConfig): thread counts and Android priorities.
package app.core;

public final class ThreadConfig {
    public final int defaultThreads;
    public final int defaultPriority;
    public final int backgroundThreads;
    public final int backgroundPriority;

    public ThreadConfig(int defaultThreads, int defaultPriority, int backgroundThreads, int backgroundPriority) {
        this.defaultThreads = defaultThreads;
        this.defaultPriority = defaultPriority;
        this.backgroundThreads = backgroundThreads;
        this.backgroundPriority = backgroundPriority;
    }
}
