// Stand-in for Guava Ints.toByteArray as named in checks.Check (toBytes); Guava is not on the main class path yet.
package checks;

public final class Check {
    private Check() {
    }

    /** Big-endian bytes of value. */
    public static byte[] toBytes(int value) {
        return new byte[] {(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }
}
