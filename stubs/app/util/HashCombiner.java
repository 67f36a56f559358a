// Stand-in for R8-outlined Kotlin data-class helpers as named in the tree (app.util.HashCombiner): hashCode steps
// and a toString concatenation.
package app.util;

public final class HashCombiner {
    private HashCombiner() {
    }

    /** (acc + Boolean.hashCode(value)) * mul */
    public static int combine(int acc, int mul, boolean value) {
        return (acc + Boolean.hashCode(value)) * mul;
    }

    /** (acc + Integer.hashCode(value)) * mul */
    public static int combineInt(int value, int acc, int mul) {
        return (acc + Integer.hashCode(value)) * mul;
    }

    /** builder.append(first).append(second).toString() */
    public static String concat(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
