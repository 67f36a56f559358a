// Stand-in for kotlin.jvm.internal.Intrinsics as named in the tree (runtime.Checks): areEqual, checkNotNull, checkParameterNotNull = checkNotNullParameter, checkValueNotNull = checkNotNullExpressionValue; hands on to kotlin-stdlib.
package runtime;

import kotlin.jvm.internal.Intrinsics;

public final class Checks {
    private Checks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkValueNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
