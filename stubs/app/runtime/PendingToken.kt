// Stand-in for CameraPipe's ProcessingQueue (androidx.camera.camera2.pipe.core.ProcessingQueue, as app.runtime.PendingToken):
// a queue of pending items and its processing loop, which drains the queue.
package app.runtime

class PendingToken {
    @JvmField
    var queue: Any? = ArrayDeque<Any?>()

    companion object {
        @JvmStatic
        suspend fun startLoop(token: PendingToken) {
            process(token)
        }

        @JvmStatic
        suspend fun process(token: PendingToken): Any? {
            (token.queue as? MutableCollection<*>)?.clear()
            return Unit
        }
    }
}
