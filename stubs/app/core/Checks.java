// Stand-in for kotlin.jvm.internal.Intrinsics as named in the tree (app.core.Checks): areEqual, checkNotNullParameter, checkNotNullValue = checkNotNullExpressionValue; hands on to kotlin-stdlib.
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class Checks {
    private Checks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
