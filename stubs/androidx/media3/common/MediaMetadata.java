// Stand-in for androidx.media3.common.MediaMetadata; EMPTY = MediaMetadata.EMPTY.
package androidx.media3.common;

public final class MediaMetadata {
    public static final MediaMetadata EMPTY = new MediaMetadata();

    private MediaMetadata() {
    }
}
