// Stand-in for androidx.media3.exoplayer.ExoPlayer, the player interface; androidx.media3.exoplayer.ExoPlayerImpl is
// the implementation.
package androidx.media3.exoplayer;

import androidx.media3.common.Player;

public interface ExoPlayer extends Player {
}
