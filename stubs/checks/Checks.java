// Stand-in for kotlin.jvm.internal.Intrinsics as named in the tree (checks.Checks): checkParameter = checkNotNullParameter; hands on to kotlin-stdlib.
package checks;

import kotlin.jvm.internal.Intrinsics;

public final class Checks {
    private Checks() {
    }

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
