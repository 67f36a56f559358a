// Stand-in for Media3 ParsableByteArray (renamed util.ParsableBytes): data = its bytes.
package util;

public final class ParsableBytes {
    public final byte[] data;

    public ParsableBytes(int limit) {
        this.data = new byte[limit];
    }
}
