// Stand-in for kotlin.jvm.internal.Intrinsics as named in P/CardNotificationHelper (k7.Checks); hands on to kotlin-stdlib.
package k7;

import kotlin.jvm.internal.Intrinsics;

public final class Checks {
    private Checks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
