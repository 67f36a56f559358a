package app.runtime

import androidx.camera.camera2.pipe.core.CoroutineMutex
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive

// Runs the block in its own scope while holding the mutex.
suspend fun CoroutineMutex.guardedResourceRun(block: suspend CoroutineScope.() -> Unit) {
    // A cancelled caller fails here before ever waiting on the mutex.
    coroutineContext.ensureActive()
    mutex.lock()
    try {
        coroutineScope(block)
    } finally {
        // Released even when the block throws or is cancelled.
        mutex.unlock()
    }
}
