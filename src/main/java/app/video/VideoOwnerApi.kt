package app.video

import app.channel.ReplyWrapper
import app.player.CreateCallback
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec

/**
 * The host API Dart calls to create, dispose and reset players, on the channels
 * dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.<method>. Arguments arrive as a
 * list; every answer is a list: [value] (or [null]) on success, [class, text, details] on failure.
 */
interface VideoOwnerApi {
    /** Releases every player. */
    fun initialize(reply: ReplyWrapper)

    /** A player without a texture (platform view). */
    fun createForPlatformView(options: CreationOptions): Long

    /** Answers callback with TexturePlayerIds(playerId, textureId). */
    fun createForTextureView(options: CreationOptions, callback: CreateCallback)

    fun dispose(playerId: Long, callback: (Result<Unit>) -> Unit)

    fun getLookupKeyForAsset(asset: String, packageName: String?): String

    companion object {
        /** With a null api the handlers are removed. */
        @JvmStatic
        fun setUp(messenger: BinaryMessenger, api: VideoOwnerApi?) {
            val calls = listOf<Pair<String, (List<Any?>, ReplyWrapper) -> Unit>>(
                "initialize" to { _, reply -> api!!.initialize(reply) },
                "createForPlatformView" to { args, reply -> reply(Result.success(api!!.createForPlatformView(args[0] as CreationOptions))) },
                "createForTextureView" to { args, reply -> api!!.createForTextureView(args[0] as CreationOptions, reply) },
                "dispose" to { args, reply -> api!!.dispose(args[0] as Long, reply) },
                "getLookupKeyForAsset" to { args, reply -> reply(Result.success(api!!.getLookupKeyForAsset(args[0] as String, args[1] as String?))) },
            )
            calls.forEachIndexed { kind, (method, call) ->
                val channel = BasicMessageChannel(messenger, "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.$method", StandardMessageCodec())
                channel.setMessageHandler(
                    if (api == null) null else BasicMessageChannel.MessageHandler { message, reply ->
                        val wrapper = ReplyWrapper(reply, kind)
                        // A call that throws before it can answer (closing, bad arguments) answers the error.
                        try {
                            call(message as? List<Any?> ?: emptyList(), wrapper)
                        } catch (e: Throwable) {
                            wrapper(Result.failure<Unit>(e))
                        }
                    }
                )
            }
        }
    }
}
