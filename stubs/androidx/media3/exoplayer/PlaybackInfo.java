// Stand-in for androidx.media3.exoplayer.PlaybackInfo, the player's state snapshot: its TrackSelectorResult.
package androidx.media3.exoplayer;

import androidx.media3.exoplayer.trackselection.TrackSelectorResult;

public final class PlaybackInfo {
    public final TrackSelectorResult trackSelectorResult;

    public PlaybackInfo(TrackSelectorResult trackSelectorResult) {
        this.trackSelectorResult = trackSelectorResult;
    }
}
