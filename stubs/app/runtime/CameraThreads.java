// Stand-in for CameraPipe's Threads (androidx.camera.camera2.pipe.core.Threads, as app.runtime.CameraThreads): the
// global scopes, the IO / background / camera executors and their dispatchers.
package app.runtime;

import java.util.concurrent.ScheduledExecutorService;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class CameraThreads {
    public final CoroutineScope scope;
    public final CoroutineScope dispatchScope;
    public final ScheduledExecutorService ioExecutor;
    public final CoroutineContext ioDispatcher;
    public final ScheduledExecutorService backgroundExecutor;
    public final CoroutineContext backgroundDispatcher;
    public final ScheduledExecutorService cameraExecutor;
    /** The dispatcher work is run on by default. */
    public final CoroutineContext dispatcher;
    public final Object executorProvider;
    public final Object handlerProvider;

    public CameraThreads(CoroutineScope scope, CoroutineScope dispatchScope, ScheduledExecutorService ioExecutor,
            CoroutineContext ioDispatcher, ScheduledExecutorService backgroundExecutor,
            CoroutineContext backgroundDispatcher, ScheduledExecutorService cameraExecutor,
            CoroutineContext cameraDispatcher, Object executorProvider, Object handlerProvider) {
        this.scope = scope;
        this.dispatchScope = dispatchScope;
        this.ioExecutor = ioExecutor;
        this.ioDispatcher = ioDispatcher;
        this.backgroundExecutor = backgroundExecutor;
        this.backgroundDispatcher = backgroundDispatcher;
        this.cameraExecutor = cameraExecutor;
        this.dispatcher = cameraDispatcher;
        this.executorProvider = executorProvider;
        this.handlerProvider = handlerProvider;
    }
}
