// Stand-in for a static R8 moved into F7.a_2: W = Guava Ints.toByteArray (big-endian). Guava is not on the main class
// path yet.
package F7;

public final class a_2 {
    private a_2() {
    }

    public static byte[] W(int value) {
        return new byte[] {(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }
}
