// Stand-in for R8-outlined Kotlin data-class helpers as named in the tree (app.video.Hashing): hashCode steps
// (acc + hashCode(value)) * mul, null giving 0, and toString endings.
package app.video;

public final class Hashing {
    private Hashing() {
    }

    public static int f(Object value, int acc, int mul) {
        return (acc + (value == null ? 0 : value.hashCode())) * mul;
    }

    public static int combine(Object value, int acc, int mul) {
        return (acc + (value == null ? 0 : value.hashCode())) * mul;
    }

    public static int mix(Object value, int acc, int mul) {
        return (acc + (value == null ? 0 : value.hashCode())) * mul;
    }

    /** builder.append(value).append(suffix).toString() */
    public static String finish(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** builder.append(value).append(suffix).toString() */
    public static String appendLast(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
