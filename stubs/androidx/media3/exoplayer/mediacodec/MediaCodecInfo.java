// Stand-in for androidx.media3.exoplayer.mediacodec.MediaCodecInfo: the codec name and detachedSurfaceSupported (may be
// configured without an output surface).
package androidx.media3.exoplayer.mediacodec;

public final class MediaCodecInfo {
    public final String name;
    public final boolean detachedSurfaceSupported;

    public MediaCodecInfo(String name, boolean detachedSurfaceSupported) {
        this.name = name;
        this.detachedSurfaceSupported = detachedSurfaceSupported;
    }
}
