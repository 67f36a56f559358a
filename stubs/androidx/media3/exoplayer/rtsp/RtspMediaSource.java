// Stand-in for androidx.media3.exoplayer.rtsp.RtspMediaSource: only its Factory, a MediaSource.Factory.
package androidx.media3.exoplayer.rtsp;

import androidx.media3.exoplayer.source.MediaSource;

public final class RtspMediaSource {
    private RtspMediaSource() {
    }

    public static final class Factory implements MediaSource.Factory {
        public Factory() {
        }
    }
}
