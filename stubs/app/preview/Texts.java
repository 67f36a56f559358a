// Stand-in for kotlin.jvm.internal.Intrinsics.areEqual as named in app/core2/NotificationStateSupplier
// (app.preview.Texts.matches); hands on to kotlin-stdlib.
package app.preview;

import kotlin.jvm.internal.Intrinsics;

public final class Texts {
    private Texts() {
    }

    public static boolean matches(String first, String second) {
        return Intrinsics.areEqual(first, second);
    }
}
