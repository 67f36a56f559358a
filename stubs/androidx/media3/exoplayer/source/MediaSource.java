// Stand-in for androidx.media3.exoplayer.source.MediaSource: its Factory, the type of the source factories a video
// asset hands out, and MediaPeriodId.
package androidx.media3.exoplayer.source;

public interface MediaSource {
    interface Factory {
    }

    /** MediaSource.MediaPeriodId. */
    class MediaPeriodId {
    }
}
