// Stand-in for androidx.media3.exoplayer.trackselection.TrackSelectorResult: d = the Tracks (T0.j0_2) it selected.
package androidx.media3.exoplayer.trackselection;

import T0.j0_2;

public final class TrackSelectorResult {
    public final j0_2 d;

    public TrackSelectorResult(j0_2 tracks) {
        this.d = tracks;
    }
}
