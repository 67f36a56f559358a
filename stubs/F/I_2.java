// Stand-in for androidx.camera.core.DynamicRange (renamed F.I_2): encoding and bit depth.
package F;

public final class I_2 {
    public final int encoding;
    public final int bitDepth;

    public I_2(int encoding, int bitDepth) {
        this.encoding = encoding;
        this.bitDepth = bitDepth;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof I_2 && ((I_2) other).encoding == encoding && ((I_2) other).bitDepth == bitDepth;
    }

    @Override
    public int hashCode() {
        return encoding * 31 + bitDepth;
    }
}
