// Stand-in for androidx.media3.common.util.ParsableByteArray: data = its bytes.
package androidx.media3.common.util;

public final class ParsableByteArray {
    public final byte[] data;

    public ParsableByteArray(int limit) {
        this.data = new byte[limit];
    }
}
