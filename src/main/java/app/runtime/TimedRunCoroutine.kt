package app.runtime

import kotlinx.coroutines.async
import kotlinx.coroutines.withTimeout

// Starts the block on the threads' scope and waits at most timeoutMs for its result.
suspend fun CameraThreads.runWithTimeout(block: suspend () -> Any?, timeoutMs: Long): Any? {
    val deferred = scope.async(dispatcher) { invokeSuspend(block) }
    // Timing out cancels only this wait; the deferred keeps running in scope.
    return withTimeout(timeoutMs) { deferred.await() }
}
