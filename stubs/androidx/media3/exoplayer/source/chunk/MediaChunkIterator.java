// Stand-in for androidx.media3.exoplayer.source.chunk.MediaChunkIterator.
package androidx.media3.exoplayer.source.chunk;

/**
 * Omits isEnded, reset.
 */
public interface MediaChunkIterator {
    boolean next();

    long getChunkStartTimeUs();

    long getChunkEndTimeUs();
}
