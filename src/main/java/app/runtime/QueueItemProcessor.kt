/*
 * Logs each item under the CXCP tag, then passes it to the queue's process method.
 */
package app.runtime

import android.util.Log
import androidx.camera.camera2.pipe.core.PruningProcessingQueue

object QueueItemProcessor {
    suspend fun <T> processQueueItem(queue: PruningProcessingQueue, item: T) {
        Log.d("CXCP", "PruningProcessingQueue: Processing $item")
        queue.process(item)
    }
}
