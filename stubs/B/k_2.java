// Stand-in for kotlin.text.CharsKt (renamed B.k_2): c = checkRadix, l = equals(char, char, ignoreCase),
// v = isWhitespace; hands on to kotlin-stdlib.
package B;

import kotlin.text.CharsKt;

public final class k_2 {
    private k_2() {
    }

    public static int c(int radix) {
        return CharsKt.checkRadix(radix);
    }

    public static boolean l(char c, char other, boolean ignoreCase) {
        return CharsKt.equals(c, other, ignoreCase);
    }

    public static boolean v(char c) {
        return CharsKt.isWhitespace(c);
    }
}
