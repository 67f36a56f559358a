// Stand-in for kotlin.text.StringsKt (renamed r7.j_2); hands on to kotlin-stdlib.
package r7;

import kotlin.text.StringsKt;

public final class j_2 {
    private j_2() {
    }

    /** contains(char) */
    public static boolean U(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }

    /** padStart */
    public static String g0(String text, int length, char padChar) {
        return StringsKt.padStart(text, length, padChar);
    }

    /** removePrefix */
    public static String i0(String text, CharSequence prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    /** substringAfterLast */
    public static String o0(String text, char delimiter, String missingDelimiterValue) {
        return StringsKt.substringAfterLast(text, delimiter, missingDelimiterValue);
    }

    /** trim */
    public static CharSequence q0(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** trimEnd */
    public static String r0(String text, char c) {
        return StringsKt.trimEnd(text, new char[]{c});
    }
}
