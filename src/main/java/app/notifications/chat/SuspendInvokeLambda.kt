package app.notifications.chat

import kotlinx.coroutines.CoroutineScope

/**
 * Suspending block that refreshes [owner] when run.
 */
class SuspendInvokeLambda(val owner: StackFrame) : suspend (CoroutineScope) -> Unit {
    /**
     * The argument is ignored; each run just refreshes owner.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        owner.refresh()
    }
}
