package app.video

import android.view.Surface
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.ExoPlayerImpl
import app.config.PlayerConfig

/**
 * One player: exoPlayer opens the media item and reports its events to callbacks (the player's
 * event channel). playerProvider builds exoPlayer on the thread the player lives on.
 */
class VideoPlayer(
    callbacks: VideoPlayerCallbacks,
    mediaItem: MediaItem,
    config: PlayerConfig?,
    playerProvider: () -> Any?,
    surface: Surface?,
) {
    @JvmField val exoPlayer = playerProvider() as ExoPlayer

    /** Run on dispose (removes a platform-view player's API channels). */
    var onDispose: (() -> Any?)? = null

    init {
        val exo = exoPlayer as ExoPlayerImpl
        exo.setVideoSurface(surface)
        exo.setMediaItem(mediaItem)
        exo.addListener(object : PlayerEventListener(exo, callbacks) {
            // The size is reported as displayed, so no rotation is left to correct.
            override fun onReady() = callbacks.onInitialized(exo.videoSize.width, exo.videoSize.height, exo.duration, 0)
        })
        exo.prepare()
    }

    fun dispose() {
        onDispose?.invoke()
        exoPlayer.release()
    }
}
