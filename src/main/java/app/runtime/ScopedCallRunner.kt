package app.runtime

import app.queue.CameraFactoryParams
import kotlinx.coroutines.supervisorScope

suspend fun CameraFactoryParams.runScopedCall() {
    // A failing child does not cancel its siblings or this caller.
    supervisorScope(queueLoop(this))
}
