// Stand-in for androidx.media3.decoder.DecoderInputBuffer: data = the buffer's bytes.
package androidx.media3.decoder;

import java.nio.ByteBuffer;

public class DecoderInputBuffer {
    public ByteBuffer data;
}
