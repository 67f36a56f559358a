// Stand-in for kotlin.text.StringsKt.toLongOrNull (renamed q_2.M; the same R8 class as r7.q_2); hands on to kotlin-stdlib.
package app.preview;

import kotlin.text.StringsKt;

public final class q_2 {
    private q_2() {
    }

    public static Long M(String text) {
        return StringsKt.toLongOrNull(text);
    }
}
