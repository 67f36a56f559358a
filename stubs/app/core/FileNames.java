// Stand-in for R8-outlined Kotlin string-building helpers as named in the tree (app.core.FileNames).
package app.core;

public final class FileNames {
    private FileNames() {
    }

    /** first + second + third */
    public static String join(String first, String second, String third) {
        return first + second + third;
    }

    /** new StringBuilder(a).append(b).append(c).append(d).append(e) */
    public static StringBuilder m(String a, String b, String c, String d, String e) {
        StringBuilder builder = new StringBuilder(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        builder.append(e);
        return builder;
    }
}
