// Stand-in for Media3 MediaChunkIterator (chunk.TimeRangeIterator).
package chunk;

public interface TimeRangeIterator {
    boolean next();

    long getCurrentStart();

    long getCurrentEnd();
}
