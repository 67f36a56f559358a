// Stand-in for kotlin.text.StringsKt (renamed r_2; the same R8 class as r7.r_2); hands on to kotlin-stdlib.
// O is equals(other, ignoreCase = true): the only reason Kotlin code calls StringsKt.equals instead of ==.
package app.preview;

import kotlin.text.StringsKt;

public final class r_2 {
    private r_2() {
    }

    /** equals(other, ignoreCase = true) */
    public static boolean O(String text, String other) {
        return StringsKt.equals(text, other, true);
    }

    /** regionMatches: this.regionMatches(thisOffset, other, otherOffset, length, ignoreCase) */
    public static boolean P(int thisOffset, int otherOffset, int length, String text, String other, boolean ignoreCase) {
        return StringsKt.regionMatches(text, thisOffset, other, otherOffset, length, ignoreCase);
    }

    /** startsWith */
    public static boolean S(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
