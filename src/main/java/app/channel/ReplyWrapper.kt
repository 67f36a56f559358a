package app.channel

import android.util.Log
import app.player.CreateCallback
import app.result.ResultBox
import io.flutter.plugin.common.BasicMessageChannel

/**
 * Answers one video channel call with its outcome: success as [value] ([null] for Unit), failure
 * as [class name, text, "Cause: …, Stacktrace: …"]. kind is the call it answers; every kind
 * answers the same way.
 */
class ReplyWrapper(@JvmField val reply: BasicMessageChannel.Reply<Any?>, @JvmField val kind: Int) : CreateCallback {
    override fun invoke(p1: Any?) {
        // Java callers box the outcome as ResultBox, Kotlin callers as kotlin.Result.
        val value = if (p1 is ResultBox) p1.value else (p1 as Result<*>).getOrElse { ResultBox.createFailure(it) }
        val error = ResultBox.exceptionOrNull(value)
        if (error == null) {
            reply.reply(listOf(value.takeUnless { it == Unit }))
        } else {
            reply.reply(listOf(error.javaClass.simpleName, error.toString(), "Cause: ${error.cause}, Stacktrace: ${Log.getStackTraceString(error)}"))
        }
    }
}
