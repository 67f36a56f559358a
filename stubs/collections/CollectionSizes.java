// Stand-in for kotlin.collections.CollectionsKt.collectionSizeOrDefault as named in the tree
// (collections.CollectionSizes.sizeOrDefault); hands on to kotlin-stdlib.
package collections;

import kotlin.collections.CollectionsKt;

public final class CollectionSizes {
    private CollectionSizes() {
    }

    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
