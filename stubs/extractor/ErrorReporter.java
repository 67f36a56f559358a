// Stand-in for Media3 SampleStream (renamed extractor.ErrorReporter): isReady, checkError = maybeThrowError,
// readData(formatHolder, buffer, flags) and seek = skipData(positionUs), both returning a C.RESULT_* or a count.
package extractor;

import java.io.IOException;

import decoder.DecoderBuffer;
import playback.JsonWriter;

public interface ErrorReporter {
    boolean isReady();

    void checkError() throws IOException;

    int readData(JsonWriter formatHolder, DecoderBuffer buffer, int flags);

    int seek(long positionUs);
}
