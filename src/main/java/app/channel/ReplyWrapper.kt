package app.channel

import android.util.Log
import app.player.CreateCallback
import io.flutter.plugin.common.BasicMessageChannel

/**
 * Answers one video channel call with its outcome: success as [value] ([null] for Unit), failure
 * as [class name, text, "Cause: …, Stacktrace: …"]. kind is the call it answers; every kind
 * answers the same way.
 */
class ReplyWrapper(@JvmField val reply: BasicMessageChannel.Reply<Any?>, @JvmField val kind: Int) : CreateCallback {
    override fun invoke(p1: Any?) {
        // Java callers box the outcome as W6.h, Kotlin callers as kotlin.Result.
        val value = if (p1 is W6.h) p1.value else (p1 as Result<*>).getOrElse { io.sentry.config.a_2.n(it) }
        val error = W6.h.a(value)
        if (error == null) {
            reply.reply(listOf(value.takeUnless { it == Unit }))
        } else {
            reply.reply(listOf(error.javaClass.simpleName, error.toString(), "Cause: ${error.cause}, Stacktrace: ${Log.getStackTraceString(error)}"))
        }
    }
}
