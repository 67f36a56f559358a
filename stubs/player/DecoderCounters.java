// Stand-in for Media3 DecoderCounters (player.DecoderCounters); writers synchronize on it.
package player;

public class DecoderCounters {
    public int decoderInitCount;
    public int decoderReleaseCount;
    public int renderedOutputBufferCount;
    public int droppedBufferCount;
}
