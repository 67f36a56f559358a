// Stand-in for kotlin.text.StringsKt.toLongOrNull (renamed r7.q_2.M); hands on to kotlin-stdlib.
package r7;

import kotlin.text.StringsKt;

public final class q_2 {
    private q_2() {
    }

    public static Long M(String text) {
        return StringsKt.toLongOrNull(text);
    }
}
