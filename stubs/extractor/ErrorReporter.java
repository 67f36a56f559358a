// Stand-in for Media3 SampleStream (renamed extractor.ErrorReporter): isReady, checkError = maybeThrowError,
// readData(formatHolder, buffer, flags) and seek = skipData(positionUs), both returning a C.RESULT_* or a count.
package extractor;

import java.io.IOException;

import androidx.media3.decoder.DecoderInputBuffer;
import playback.JsonWriter;

public interface ErrorReporter {
    boolean isReady();

    void checkError() throws IOException;

    int readData(JsonWriter formatHolder, DecoderInputBuffer buffer, int flags);

    int seek(long positionUs);
}
