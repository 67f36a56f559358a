// Stand-in for CameraPipe's Threads (androidx.camera.camera2.pipe.core.Threads): the CameraPipe scopes, the blocking /
// background / lightweight executors and their dispatchers, and the camera2 handler and executor functions.
package androidx.camera.camera2.pipe.core;

import java.util.concurrent.ScheduledExecutorService;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class Threads {
    public final CoroutineScope cameraPipeScope;
    public final CoroutineScope cameraPipeDispatchScope;
    public final ScheduledExecutorService blockingExecutor;
    public final CoroutineContext blockingDispatcher;
    public final ScheduledExecutorService backgroundExecutor;
    public final CoroutineContext backgroundDispatcher;
    public final ScheduledExecutorService lightweightExecutor;
    /** The dispatcher work is run on by default. */
    public final CoroutineContext lightweightDispatcher;
    public final Object camera2Handler;
    public final Object camera2Executor;

    public Threads(CoroutineScope cameraPipeScope, CoroutineScope cameraPipeDispatchScope,
            ScheduledExecutorService blockingExecutor, CoroutineContext blockingDispatcher,
            ScheduledExecutorService backgroundExecutor, CoroutineContext backgroundDispatcher,
            ScheduledExecutorService lightweightExecutor, CoroutineContext lightweightDispatcher, Object camera2Handler,
            Object camera2Executor) {
        this.cameraPipeScope = cameraPipeScope;
        this.cameraPipeDispatchScope = cameraPipeDispatchScope;
        this.blockingExecutor = blockingExecutor;
        this.blockingDispatcher = blockingDispatcher;
        this.backgroundExecutor = backgroundExecutor;
        this.backgroundDispatcher = backgroundDispatcher;
        this.lightweightExecutor = lightweightExecutor;
        this.lightweightDispatcher = lightweightDispatcher;
        this.camera2Handler = camera2Handler;
        this.camera2Executor = camera2Executor;
    }
}
