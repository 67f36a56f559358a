// Stand-in for CameraPipe's ThreadConfigModule (androidx.camera.camera2.pipe.config.ThreadConfigModule): thread counts
// and Android priorities.
package androidx.camera.camera2.pipe.config;

public final class ThreadConfigModule {
    public final int lightweightThreadCount;
    public final int cameraThreadPriority;
    public final int backgroundThreadCount;
    public final int defaultThreadPriority;

    public ThreadConfigModule(int lightweightThreadCount, int cameraThreadPriority, int backgroundThreadCount,
            int defaultThreadPriority) {
        this.lightweightThreadCount = lightweightThreadCount;
        this.cameraThreadPriority = cameraThreadPriority;
        this.backgroundThreadCount = backgroundThreadCount;
        this.defaultThreadPriority = defaultThreadPriority;
    }
}
