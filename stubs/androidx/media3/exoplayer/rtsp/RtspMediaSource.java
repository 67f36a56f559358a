// Stand-in for androidx.media3.exoplayer.rtsp.RtspMediaSource: only its Factory, a media source factory (r1.G_2).
package androidx.media3.exoplayer.rtsp;

public final class RtspMediaSource {
    private RtspMediaSource() {
    }

    public static final class Factory implements r1.G_2 {
        public Factory() {
        }
    }
}
