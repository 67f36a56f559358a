package app.video

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import kotlin.jvm.internal.Ref

// Records the error the player reports while it is being released.
internal class ReleaseErrorHolder(val errorRef: Ref.ObjectRef<PlaybackException?>) : Player.Listener {
    /**
     * Keeps only the last error reported; an earlier one in the same release is overwritten.
     */
    override fun onPlayerError(error: PlaybackException) { errorRef.element = error }
}
