package app.runtime

import kotlinx.coroutines.delay

// After a grace period, closes the delivery unless it is already closed or still in use.
suspend fun Delivery.delayedDispatch() {
    delay(1000L)
    // State is rechecked under the lock, and onClose runs after releasing it.
    synchronized(lock) {
        if (closed || activeCount != 0) {
            return
        }
        closeJob = null
        closed = true
    }
    onClose.invoke()
}
