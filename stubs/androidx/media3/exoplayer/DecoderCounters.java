// Stand-in for androidx.media3.exoplayer.DecoderCounters; writers synchronize on it.
package androidx.media3.exoplayer;

public class DecoderCounters {
    public int decoderInitCount;
    public int decoderReleaseCount;
    public int renderedOutputBufferCount;
    public int droppedBufferCount;
}
