// Stand-in for androidx.media3.extractor.ExtractorInput: peekFully.
package androidx.media3.extractor;

import java.io.IOException;

public interface ExtractorInput {
    boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;
}
