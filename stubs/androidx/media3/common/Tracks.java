// Stand-in for androidx.media3.common.Tracks: groups = the Tracks.Group list, an immutable list (q4.m0_2).
package androidx.media3.common;

import q4.m0_2;

public final class Tracks {
    /** Tracks.Group: length = track count, mediaTrackGroup = the track group, trackSelected = which tracks are
     * selected. */
    public static final class Group {
        public final int length;
        public final TrackGroup mediaTrackGroup;
        public final boolean[] trackSelected;

        public Group(TrackGroup mediaTrackGroup, boolean[] trackSelected) {
            this.length = mediaTrackGroup.length;
            this.mediaTrackGroup = mediaTrackGroup;
            this.trackSelected = trackSelected.clone();
        }
    }

    public static final Tracks EMPTY = new Tracks(m0_2.r);

    public final m0_2 groups;

    public Tracks(m0_2 groups) {
        this.groups = groups;
    }
}
