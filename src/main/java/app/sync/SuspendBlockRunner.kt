package app.sync

import kotlinx.coroutines.CoroutineScope

/** Runs [BlockOwner.run] for [input] and reports a thrown error as a [CallFailure] outcome. */
class SuspendBlockRunner(val owner: BlockOwner, val input: Any?) {
    lateinit var scope: CoroutineScope

    /**
     * Builds a separate runner bound to scope and leaves this instance's scope unset.
     */
    fun create(scope: CoroutineScope): SuspendBlockRunner {
        val runner = SuspendBlockRunner(owner, input)
        runner.scope = scope
        return runner
    }

    suspend fun invokeSuspend(): CallOutcome {
        val result = runCatching { owner.run(input) }
        // Success is reported as Unit, and any thrown error becomes a CallFailure carrying its
        // exception.
        return CallOutcome(if (result.isFailure) CallFailure(result.exceptionOrNull()) else Unit)
    }

    suspend fun invoke(scope: CoroutineScope): CallOutcome {
        return create(scope).invokeSuspend()
    }
}
