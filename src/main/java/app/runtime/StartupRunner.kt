package app.runtime

import androidx.camera.camera2.pipe.core.ProcessingQueue

suspend fun ProcessingQueue.runStartup() {
    // Hands this queue to startLoop; all startup work happens there.
    ProcessingQueue.startLoop(this)
}
