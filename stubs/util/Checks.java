// Stand-in for kotlin.jvm.internal.Intrinsics as named in the tree (util.Checks): equal = areEqual, checkNotNull, checkNotNullParameter; hands on to kotlin-stdlib.
package util;

import kotlin.jvm.internal.Intrinsics;

public final class Checks {
    private Checks() {
    }

    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
