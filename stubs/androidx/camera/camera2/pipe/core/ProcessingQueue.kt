// Stand-in for CameraPipe's ProcessingQueue (androidx.camera.camera2.pipe.core.ProcessingQueue): a queue of pending
// items and its processing loop, which drains the queue; startLoop hands on to the loop.
package androidx.camera.camera2.pipe.core

class ProcessingQueue {
    @JvmField
    var queue: Any? = ArrayDeque<Any?>()

    companion object {
        @JvmStatic
        suspend fun startLoop(processingQueue: ProcessingQueue) {
            processingLoop(processingQueue)
        }

        @JvmStatic
        suspend fun processingLoop(processingQueue: ProcessingQueue): Any? {
            (processingQueue.queue as? MutableCollection<*>)?.clear()
            return Unit
        }
    }
}
