package app.video

import android.view.Surface
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.ExoPlayerImpl
import app.config.PlayerConfig

/**
 * One player: exoPlayer opens the media item and reports its events to messenger (the player's
 * event channel). callback builds exoPlayer on the thread the player lives on.
 */
class VideoPlayer(
    messenger: QueueItem,
    player: MediaItem,
    config: PlayerConfig?,
    callback: () -> Any?,
    surface: Surface?,
) {
    @JvmField val exoPlayer = callback() as ExoPlayer

    /** Run on dispose (removes a platform-view player's API channels). */
    var busListener: (() -> Any?)? = null

    init {
        val exo = exoPlayer as ExoPlayerImpl
        exo.setVideoSurface(surface)
        exo.setMediaItem(player)
        exo.addListener(object : PlayerEventListener(exo, messenger) {
            // The size is reported as displayed, so no rotation is left to correct.
            override fun onReady() = messenger.onInitialized(exo.videoSize.width, exo.videoSize.height, exo.duration, 0)
        })
        exo.prepare()
    }

    fun dispose() {
        busListener?.invoke()
        exoPlayer.release()
    }
}
