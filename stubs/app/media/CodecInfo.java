// Stand-in for Media3 MediaCodecInfo (app.media.CodecInfo): the codec name and lowLatency (really
// detachedSurfaceSupported: may be configured without an output surface).
package app.media;

public final class CodecInfo {
    public final String name;
    public final boolean lowLatency;

    public CodecInfo(String name, boolean lowLatency) {
        this.name = name;
        this.lowLatency = lowLatency;
    }
}
