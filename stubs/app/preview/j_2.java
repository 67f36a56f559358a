// Stand-in for kotlin.text.StringsKt (renamed j_2; the same R8 class as r7.j_2, named here under app.preview);
// hands on to kotlin-stdlib. $default forms carry a mask: for indexOf bits 2/4 pick the defaults of startIndex and
// ignoreCase; for split bits 2/4 pick the defaults of ignoreCase and limit.
package app.preview;

import java.util.List;

import kotlin.text.StringsKt;

public final class j_2 {
    private j_2() {
    }

    /** contains(CharSequence, ignoreCase) */
    public static boolean T(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** contains(char) */
    public static boolean U(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }

    /** lastIndex */
    public static int X(CharSequence text) {
        return StringsKt.getLastIndex(text);
    }

    /** indexOf$default(String, startIndex, ignoreCase) */
    public static int a0(CharSequence text, String other, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, other, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) != 0 ? false : ignoreCase);
    }

    /** regionMatches(thisOffset, other, otherOffset, length, ignoreCase) */
    public static boolean h0(CharSequence text, int thisOffset, CharSequence other, int otherOffset, int length,
            boolean ignoreCase) {
        return StringsKt.regionMatches(text, thisOffset, other, otherOffset, length, ignoreCase);
    }

    /** split$default(vararg delimiters, ignoreCase = false, limit) */
    public static List<String> m0(char[] delimiters, int limit, int mask, CharSequence text) {
        return StringsKt.split(text, delimiters, false, (mask & 4) != 0 ? 0 : limit);
    }

    /** trimEnd */
    public static String r0(String text, char c) {
        return StringsKt.trimEnd(text, new char[]{c});
    }
}
