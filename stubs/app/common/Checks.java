// Stand-in for kotlin.jvm.internal.Intrinsics as named in the tree (app.common.Checks): areEqual; hands on to kotlin-stdlib.
package app.common;

import kotlin.jvm.internal.Intrinsics;

public final class Checks {
    private Checks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
