// Stand-in for kotlin.jvm.internal.Intrinsics as named in the tree (app.util.Checks): areEqual, checkExpression = checkNotNullExpressionValue, checkNotNull, checkParameter = checkNotNullParameter; hands on to kotlin-stdlib.
package app.util;

import kotlin.jvm.internal.Intrinsics;

public final class Checks {
    private Checks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkExpression(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
