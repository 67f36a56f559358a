// Stand-in for CameraPipe's PruningProcessingQueue (androidx.camera.camera2.pipe.core.PruningProcessingQueue): the
// per-item process function it was made with, and the block of its processing loop.
package androidx.camera.camera2.pipe.core

import kotlinx.coroutines.CoroutineScope

class PruningProcessingQueue(val process: suspend (Any?) -> Unit) {
    fun queueLoop(queue: PruningProcessingQueue): suspend CoroutineScope.() -> Unit = {}
}
