// Stand-in for R8-outlined Kotlin data-class helpers (renamed k7.h): hashCode steps and toString concatenation.
package k7;

public final class h {
    private h() {
    }

    /** (acc + Integer.hashCode(value)) * mul */
    public static int a(int value, int acc, int mul) {
        return (acc + Integer.hashCode(value)) * mul;
    }

    /** (acc + Boolean.hashCode(value)) * mul */
    public static int b(int acc, int mul, boolean value) {
        return (acc + Boolean.hashCode(value)) * mul;
    }

    /** (acc + Long.hashCode(value)) * mul */
    public static int c(long value, int acc, int mul) {
        return (acc + Long.hashCode(value)) * mul;
    }

    /** first + second */
    public static String i(String first, String second) {
        return first + second;
    }

    /** first + second + third */
    public static String j(String first, String second, String third) {
        return first + second + third;
    }

    /** builder.append(first).append(second).toString() */
    public static String l(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /** new StringBuilder(prefix).append(value).append(suffix) */
    public static StringBuilder n(long value, String prefix, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder;
    }
}
