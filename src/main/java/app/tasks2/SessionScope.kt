package app.tasks2

import kotlinx.coroutines.CoroutineScope

/** Where a session's tasks run: controller.scope. */
class SessionScope(val controller: Controller) {
    class Controller(val scope: CoroutineScope)
}
