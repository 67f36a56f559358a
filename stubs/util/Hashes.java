// Stand-in for an R8-outlined Kotlin data-class hashCode step as named in the tree (util.Hashes):
// (acc + Integer.hashCode(value)) * mul.
package util;

public final class Hashes {
    private Hashes() {
    }

    public static int combine(int value, int acc, int mul) {
        return (acc + Integer.hashCode(value)) * mul;
    }
}
