// Stand-in for Media3 Assertions.checkState and Guava Ints.toByteArray as named in checks.Check.
package checks;

public final class Check {
    private Check() {
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /** Big-endian bytes of value. */
    public static byte[] toBytes(int value) {
        return new byte[] {(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }
}
