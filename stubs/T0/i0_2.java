// Stand-in for Media3 Tracks.Group (renamed T0.i0_2): a = track count, b = the track group, e = which tracks are selected.
package T0;

public final class i0_2 {
    public final int a;
    public final d0_2 b;
    public final boolean[] e;

    public i0_2(d0_2 mediaTrackGroup, boolean[] trackSelected) {
        this.a = mediaTrackGroup.a;
        this.b = mediaTrackGroup;
        this.e = trackSelected.clone();
    }
}
