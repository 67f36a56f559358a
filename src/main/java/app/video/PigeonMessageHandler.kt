/*
 * Routes one channel's messages to the video API according to the kind fixed at construction. Each
 * branch unpacks its arguments from the message list and wraps the reply in a ReplyWrapper with a
 * number specific to that branch. It then hands the wrapper and a call object to
 * VideoApiImpl.dispatch, which answers the reply; nothing replies here directly. The api must be a
 * VideoApiImpl, or every branch throws ClassCastException.
 */
package app.video

import app.api.VideoApiImpl
import app.channel.SeekToCall
import app.channel.ReplyWrapper
import app.runtime.LambdaDispatcher
import io.flutter.plugin.common.BasicMessageChannel

internal class PigeonMessageHandler(
    private val api: VideoApi,
    private val kind: Int,
) : BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (kind) {
            0 -> {
                // The message must be a list holding at least two Longs; a missing element or a
                // wrong type throws before anything is dispatched.
                val args = message as List<Any?>
                val groupIndex = args[0] as Long
                val trackIndex = args[1] as Long
                val wrapper = ReplyWrapper(reply, 21)
                (api as VideoApiImpl).dispatch(wrapper, SelectAudioTrackCall(groupIndex, trackIndex))
            }

            1 -> {
                val looping = (message as List<Any?>)[0] as Boolean
                val wrapper = ReplyWrapper(reply, 15)
                (api as VideoApiImpl).dispatch(wrapper, SetLoopingCall(looping))
            }

            2 -> {
                // Volume and speed (kind 3) both build a PlayerParamSetter and differ only in its
                // second argument, 1 here and 0 there.
                val volume = (message as List<Any?>)[0] as Double
                val wrapper = ReplyWrapper(reply, 18)
                (api as VideoApiImpl).dispatch(wrapper, PlayerParamSetter(volume, 1))
            }

            3 -> {
                val speed = (message as List<Any?>)[0] as Double
                val wrapper = ReplyWrapper(reply, 12)
                (api as VideoApiImpl).dispatch(wrapper, PlayerParamSetter(speed, 0))
            }

            4 -> {
                // Kinds 4, 5, 7, 8 and the else branch ignore the message entirely.
                val wrapper = ReplyWrapper(reply, 19)
                (api as VideoApiImpl).dispatch(wrapper, LambdaDispatcher(8))
            }

            5 -> {
                val wrapper = ReplyWrapper(reply, 16)
                (api as VideoApiImpl).dispatch(wrapper, LambdaDispatcher(12))
            }

            6 -> {
                val position = (message as List<Any?>)[0] as Long
                val wrapper = ReplyWrapper(reply, 20)
                (api as VideoApiImpl).dispatch(wrapper, SeekToCall(position, 1))
            }

            7 -> {
                val wrapper = ReplyWrapper(reply, 17)
                (api as VideoApiImpl).dispatch(wrapper, LambdaDispatcher(11))
            }

            8 -> {
                val wrapper = ReplyWrapper(reply, 14)
                (api as VideoApiImpl).dispatch(wrapper, LambdaDispatcher(10))
            }

            else -> {
                // Reached by every kind other than 0 to 8, including negative values.
                val wrapper = ReplyWrapper(reply, 13)
                (api as VideoApiImpl).dispatch(wrapper, LambdaDispatcher(9))
            }
        }
    }
}
