package app.runtime

import androidx.camera.camera2.pipe.core.Threads
import kotlinx.coroutines.async
import kotlinx.coroutines.withTimeout

// Starts the block on the threads' scope and waits at most timeoutMs for its result.
suspend fun Threads.runWithTimeout(block: suspend () -> Any?, timeoutMs: Long): Any? {
    val deferred = cameraPipeScope.async(lightweightDispatcher) { invokeSuspend(block) }
    // Timing out cancels only this wait; the deferred keeps running in cameraPipeScope.
    return withTimeout(timeoutMs) { deferred.await() }
}
