/*
 * Completion callbacks used by reset and by retried tasks. Constructor arguments are untyped and
 * cast according to kind, so passing the wrong types for a kind throws ClassCastException on the
 * first invoke. The kind 0 objects made for one reset share a counter and an error slot. Whichever
 * call takes the counter to zero clears VideoOwner.isResetting and sends the single reply. Other
 * kinds either turn a completion cause into the state of an outcome's deferred or relaunch the
 * task.
 */
package app.video

import android.util.Log
import app.channel.ReplyWrapper
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch

/**
 * Kind 0 counts down one completion of a reset. Any other kind relays a task's outcome into a
 * TaskOutcome.
 */
internal class TaskCallback(
    private val target: Any,
    private val context: Any,
    private val owner: Any,
    private val reply: Any,
    private val kind: Int,
) : Function1<Any?, Any?> {
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun invoke(completion: Any?): Any = when (kind) {
        0 -> {
            val counter = target as Ref.IntRef
            val errorRef = context as Ref.ObjectRef<Throwable?>
            val videoOwner = owner as VideoOwner
            val wrapper = reply as ReplyWrapper
            val result = completion as Result<*>
            // The first failure becomes the reported error, and later distinct ones are added to
            // it as suppressed. The identity check avoids calling addSuppressed with the error
            // itself, which throws.
            result.exceptionOrNull()?.let { throwable ->
                val previous = errorRef.element
                if (previous == null) errorRef.element = throwable
                else if (previous !== throwable) previous.addSuppressed(throwable)
            }
            // Example: three sessions start the counter at 3; the results success, failure A and
            // failure B leave A with B suppressed, and the reply goes out on the third call.
            counter.element -= 1
            if (counter.element == 0) {
                videoOwner.isResetting = false
                val resetResult = errorRef.element?.let { Result.failure<Unit>(it) }
                    ?: Result.success(Unit)
                val error = resetResult.exceptionOrNull()
                if (error != null) {
                    // An error reply is a three-element list: the simple class name, toString, and
                    // a string holding the cause and stack trace; a success reply is listOf(null).
                    wrapper.reply.reply(
                        listOf(
                            error.javaClass.simpleName,
                            error.toString(),
                            "Cause: ${error.cause}, Stacktrace: ${Log.getStackTraceString(error)}",
                        )
                    )
                } else {
                    wrapper.reply.reply(listOf(null))
                }
            }
            Unit
        }
        else -> {
            val taskScope = target as TaskScope
            val attempt = context as Deferred<Any?>
            val outcome = owner as TaskOutcome<Any?>
            val task = reply as RetryableTask
            val cause = completion as Throwable?
            if (cause is ErrorWithCode && cause.code == 3) {
                // A code 3 failure leaves outcome pending and launches a new LaunchBlock with the
                // same task and outcome.
                taskScope.controller.scope.launch(block = LaunchBlock(taskScope, task, outcome))
            } else if (cause != null) {
                // Cancellation cancels the deferred rather than completing it exceptionally.
                when (cause) {
                    is CancellationException -> outcome.deferred.cancel(cause)
                    else -> outcome.deferred.completeExceptionally(cause)
                }
            } else {
                // getCompleted throws unless attempt has already completed, which the null cause
                // here implies.
                outcome.deferred.complete(attempt.getCompleted())
            }
            Unit
        }
    }
}
