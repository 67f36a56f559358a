package app.notifications.chat

import t7.z_2

/**
 * Suspending block that refreshes [owner] when run.
 */
class SuspendInvokeLambda(val owner: StackFrame) : suspend (z_2) -> Unit {
    /**
     * The argument is ignored; each run just refreshes owner.
     */
    override suspend fun invoke(p1: z_2) {
        owner.refresh()
    }
}
