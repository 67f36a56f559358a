package app.video

import android.content.Context
import io.flutter.embedding.engine.loader.FlutterLoader
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.renderer.FlutterRenderer
import io.flutter.plugin.common.BinaryMessenger

/**
 * The video player plugin: on attach it starts a VideoOwner and serves the host API
 * (VideoOwnerApi) with it; on detach it stops serving and closes the owner.
 */
class VideoPlayerPlugin : FlutterPlugin {
    /** A FlutterLoader bound as an asset lookup. */
    class LoaderRef(val flutterLoader: FlutterLoader)

    class FlutterState(
        val applicationContext: Context,
        val binaryMessenger: BinaryMessenger,
        val keyForAsset: LoaderRef,
        val keyForAssetAndPackageName: LoaderRef,
    )

    /** Player ids count from 1. */
    var nextId = 1L
    lateinit var flutterState: FlutterState

    /** Platform-view players get their events from their own channel, so they share no config. */
    val config: app.config.PlayerConfig? = null
    val platformViewPlayers = LinkedHashMap<Long, VideoPlayer>()
    private var owner: VideoOwner? = null

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        val loader = LoaderRef(FlutterLoader())
        flutterState = FlutterState(binding.applicationContext, binding.binaryMessenger, loader, loader)
        val videoOwner = VideoOwner(this, binding.applicationContext, binding.binaryMessenger, binding.textureRegistry as FlutterRenderer)
        owner = videoOwner
        VideoOwnerApi.setUp(binding.binaryMessenger, videoOwner)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        VideoOwnerApi.setUp(binding.binaryMessenger, null)
        val videoOwner = owner ?: return
        owner = null
        // Unavailable first, so the releases posted here end without a main-thread dispose.
        videoOwner.available = false
        for (player in platformViewPlayers.values) player.dispose()
        platformViewPlayers.clear()
        for (session in videoOwner.sessions.values) videoOwner.threadHandler.post(PlayerReleaseTask(videoOwner, session, 0))
        videoOwner.handlerThread.quitSafely()
    }

    companion object {
        /** asset: and rtsp: URIs, and every other URI as a network (or file) source with its format hint. */
        @JvmStatic
        fun buildSource(options: CreationOptions): VideoAsset {
            val uri = options.uri
            return when {
                uri.startsWith("asset:") -> MediaSourceConfig(uri, 0)
                uri.startsWith("rtsp:") -> MediaSourceConfig(uri, 1)
                // Streaming format modes, one above the format NetworkMediaSourceConfig reads: 1 unknown,
                // 2 Smooth Streaming, 3 DASH, 4 HLS.
                else -> NetworkMediaSourceConfig(
                    uri,
                    when (options.formatHint) { "ss" -> 2; "dash" -> 3; "hls" -> 4; else -> 1 },
                    HashMap(options.httpHeaders),
                    options.userAgent,
                )
            }
        }
    }
}
