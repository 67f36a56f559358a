package app.video

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/** Runs task in the scope it is launched in; TaskCallback (kind 1) takes its outcome to outcome. */
class LaunchBlock(
    private val taskScope: TaskScope,
    private val task: RetryableTask,
    private val outcome: TaskOutcome<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(launchScope: CoroutineScope) {
        val attempt = launchScope.async { task.task() }
        val relay = TaskCallback(taskScope, attempt, outcome, task, 1)
        attempt.invokeOnCompletion { relay(it) }
    }
}
