package app.runtime

import android.util.Log
import app.queue.CameraFactoryParams

object QueueItemProcessor {
    suspend fun <T> processQueueItem(queue: CameraFactoryParams, item: T) {
        // Logged first, so a processor that throws still leaves a trace.
        Log.d("CXCP", "PruningProcessingQueue: Processing $item")
        queue.processor(item)
    }
}
