package app.video

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.StandardMessageCodec

/**
 * The per-player API (play, pause, seek ...) on the channels
 * dev.flutter.pigeon.video_player_android.VideoPlayerInstanceApi.<method>.<playerId>; its
 * implementations are app.api.VideoApiImpl.
 */
interface VideoApi {
    companion object {
        /** Methods in PigeonMessageHandler's kind order. */
        private val METHODS = listOf(
            "selectAudioTrack", "setLooping", "setVolume", "setPlaybackSpeed", "play", "pause", "seekTo",
            "getCurrentPosition", "getBufferedPosition", "getAudioTracks",
        )

        /** With a null api the player's handlers are removed. */
        @JvmStatic
        fun setUp(messenger: io.flutter.plugin.common.BinaryMessenger, api: VideoApi?, suffix: String) {
            METHODS.forEachIndexed { kind, method ->
                BasicMessageChannel(messenger, "dev.flutter.pigeon.video_player_android.VideoPlayerInstanceApi.$method.$suffix", StandardMessageCodec())
                    .setMessageHandler(api?.let { PigeonMessageHandler(it, kind) })
            }
        }
    }
}
