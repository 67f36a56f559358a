// Stand-in for kotlin.jvm.internal.Intrinsics as named in the tree (lang.Checks): areEqual; hands on to kotlin-stdlib.
package lang;

import kotlin.jvm.internal.Intrinsics;

public final class Checks {
    private Checks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
