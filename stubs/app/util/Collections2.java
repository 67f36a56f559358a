// Stand-in for kotlin.collections.CollectionsKt.collectionSizeOrDefault as named in ChatPayloadCodec
// (app.util.Collections2); hands on to kotlin-stdlib.
package app.util;

import kotlin.collections.CollectionsKt;

public final class Collections2 {
    private Collections2() {
    }

    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
