// Stand-in for kotlin.text.StringsKt.startsWith (renamed r7.r_2.S); hands on to kotlin-stdlib.
package r7;

import kotlin.text.StringsKt;

public final class r_2 {
    private r_2() {
    }

    public static boolean S(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
