// Stand-in for kotlin.collections.CollectionsKt.collectionSizeOrDefault as named in P/CardNotificationHelper
// (X6.IterableSizes); hands on to kotlin-stdlib.
package X6;

import kotlin.collections.CollectionsKt;

public final class IterableSizes {
    private IterableSizes() {
    }

    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
