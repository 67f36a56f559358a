// Stand-in for Media3 Player.Listener under its renamed name T0.T_2 (the renamed callbacks; each does nothing
// unless overridden). androidx.media3.common.Player.Listener extends it with the readable names.
package T0;

public interface T_2 {
    /** onIsPlayingChanged. */
    default void G(boolean isPlaying) {
    }

    /** onPlayerError. */
    default void H(O_2 error) {
    }

    /** onTracksChanged. */
    default void i(j0_2 tracks) {
    }

    /** onPlaybackStateChanged: 1 idle, 2 buffering, 3 ready, 4 ended. */
    default void j(int playbackState) {
    }
}
