/*
 * Runs the loop built by queueLoop inside a supervisorScope until it completes.
 */
package app.runtime

import androidx.camera.camera2.pipe.core.PruningProcessingQueue
import kotlinx.coroutines.supervisorScope

suspend fun PruningProcessingQueue.runScopedCall() {
    supervisorScope(queueLoop(this))
}
