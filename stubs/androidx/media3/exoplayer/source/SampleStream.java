// Stand-in for androidx.media3.exoplayer.source.SampleStream: isReady, maybeThrowError, readData(formatHolder, buffer,
// readFlags) and skipData(positionUs), both returning a C.RESULT_* or a count. The format holder is playback.JsonWriter
// as the tree names it.
package androidx.media3.exoplayer.source;

import java.io.IOException;

import androidx.media3.decoder.DecoderInputBuffer;
import playback.JsonWriter;

public interface SampleStream {
    boolean isReady();

    void maybeThrowError() throws IOException;

    int readData(JsonWriter formatHolder, DecoderInputBuffer buffer, int readFlags);

    int skipData(long positionUs);
}
