package app.tasks2

import app.video.TaskCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/** Runs state's task in the scope it is launched in; TaskCallback (kind 1) takes its outcome to holder. */
class LaunchBlock(
    private val scope: SessionScope,
    private val state: PlayerState,
    private val holder: ScopeHolder<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val task = p1.async { state.task() }
        val relay = TaskCallback(scope, task, holder, state, 1)
        task.invokeOnCompletion { relay(it) }
    }
}
