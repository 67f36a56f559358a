// Stand-in for com.google.android.datatransport.runtime.EncodedPayload (as runtime.EncodedPayload).
package runtime;

import codec.Encoding;

public final class EncodedPayload {
    public final Encoding encoding;
    public final byte[] bytes;

    public EncodedPayload(Encoding encoding, byte[] bytes) {
        this.encoding = encoding;
        this.bytes = bytes;
    }
}
