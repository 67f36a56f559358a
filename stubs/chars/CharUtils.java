// Stand-in for kotlin.text.CharsKt as named in app/media/MediaHelper (chars.CharUtils): isWordChar = isWhitespace
// (the only Char predicate that fits its caller), checkRadix; hands on to kotlin-stdlib.
package chars;

import kotlin.text.CharsKt;

public final class CharUtils {
    private CharUtils() {
    }

    public static int checkRadix(int radix) {
        return CharsKt.checkRadix(radix);
    }

    public static boolean isWordChar(char c) {
        return CharsKt.isWhitespace(c);
    }
}
