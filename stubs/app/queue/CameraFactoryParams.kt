// Stand-in for CameraPipe's PruningProcessingQueue (as app.queue.CameraFactoryParams): the processing loop block and
// the per-item processor, which hands each item to the process function it was made with.
package app.queue

import kotlinx.coroutines.CoroutineScope

class CameraFactoryParams(private val process: suspend (Any?) -> Unit) {
    suspend fun processor(item: Any?) {
        process(item)
    }

    fun queueLoop(queue: CameraFactoryParams): suspend CoroutineScope.() -> Unit = {}
}
