// Stand-in for kotlin.collections.CollectionsKt.throwIndexOverflow as named in ChatPayloadCodec
// (app.util.IndexMath); hands on to kotlin-stdlib.
package app.util;

import kotlin.collections.CollectionsKt;

public final class IndexMath {
    private IndexMath() {
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
