// Stand-in for statics R8 moved into F7.a_2: t = Preconditions.checkState (Guava's, or androidx.core's, in the
// CameraX muxer wrapper; Media3 Assertions.checkState behaves the same), W = Guava Ints.toByteArray (big-endian).
// Guava is not on the main class path yet.
package F7;

public final class a_2 {
    private a_2() {
    }

    public static void t(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static byte[] W(int value) {
        return new byte[] {(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }
}
