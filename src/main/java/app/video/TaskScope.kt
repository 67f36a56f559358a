package app.video

import kotlinx.coroutines.CoroutineScope

/** Where retried tasks run: controller.scope. */
class TaskScope(val controller: Controller) {
    class Controller(val scope: CoroutineScope)
}
