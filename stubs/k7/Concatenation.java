// Stand-in for kotlin.jvm.internal.Intrinsics.stringPlus as named in P/CardNotificationHelper (k7.Concatenation).
package k7;

import kotlin.jvm.internal.Intrinsics;

public final class Concatenation {
    private Concatenation() {
    }

    public static String concat(String first, Object second) {
        return Intrinsics.stringPlus(first, second);
    }
}
