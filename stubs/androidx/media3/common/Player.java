// Stand-in for androidx.media3.common.Player: only its Listener, which gives the readable callback names on top of
// the renamed ones (T0.T_2) that the player stand-in b1.C_2 calls.
package androidx.media3.common;

import T0.O_2;
import T0.T_2;
import T0.j0_2;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    int REPEAT_MODE_OFF = 0;
    int REPEAT_MODE_ONE = 1;
    int REPEAT_MODE_ALL = 2;

    interface Listener extends T_2 {
        default void onIsPlayingChanged(boolean isPlaying) {
        }

        default void onPlayerError(PlaybackException error) {
        }

        default void onTracksChanged(j0_2 tracks) {
        }

        default void onPlaybackStateChanged(int playbackState) {
        }

        default void onVideoSizeChanged(VideoSize videoSize) {
        }

        @Override
        default void G(boolean isPlaying) {
            onIsPlayingChanged(isPlaying);
        }

        @Override
        default void H(O_2 error) {
            onPlayerError(error);
        }

        @Override
        default void i(j0_2 tracks) {
            onTracksChanged(tracks);
        }

        @Override
        default void j(int playbackState) {
            onPlaybackStateChanged(playbackState);
        }
    }
}
