// Stand-in for Media3 ExtractorInput (renamed extractor.InputReader): peekFully.
package extractor;

import java.io.IOException;

public interface InputReader {
    boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;
}
