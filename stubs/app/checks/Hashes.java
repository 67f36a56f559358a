// Stand-in for an R8-outlined Kotlin data-class hashCode step as named in the tree (app.checks.Hashes):
// (acc + Boolean.hashCode(value)) * mul.
package app.checks;

public final class Hashes {
    private Hashes() {
    }

    public static int combine(int acc, int mul, boolean value) {
        return (acc + Boolean.hashCode(value)) * mul;
    }
}
