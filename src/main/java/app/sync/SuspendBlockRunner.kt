package app.sync

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel

/** Runs [SendChannel.send] for [input] and reports a thrown error as a closed [ChannelResult]. */
class SuspendBlockRunner(val owner: SendChannel<Any?>, val input: Any?) {
    lateinit var scope: CoroutineScope

    /**
     * Builds a separate runner bound to scope and leaves this instance's scope unset.
     */
    fun create(scope: CoroutineScope): SuspendBlockRunner {
        val runner = SuspendBlockRunner(owner, input)
        runner.scope = scope
        return runner
    }

    @OptIn(InternalCoroutinesApi::class)
    suspend fun invokeSuspend(): ChannelResult<Unit> {
        val result = runCatching { owner.send(input) }
        // Success is reported as success(Unit), and any thrown error becomes a closed result carrying
        // its exception.
        return if (result.isFailure) ChannelResult.closed(result.exceptionOrNull()) else ChannelResult.success(Unit)
    }

    suspend fun invoke(scope: CoroutineScope): ChannelResult<Unit> {
        return create(scope).invokeSuspend()
    }
}
