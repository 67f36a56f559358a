// Stand-in for kotlin.collections.CollectionsKt as named in the tree (collections.CollectionUtils); hands on to
// kotlin-stdlib.
package collections;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    /** contains */
    public static boolean contains(Iterable iterable, Object element) {
        return CollectionsKt.contains(iterable, element);
    }

    /** contains */
    public static boolean containsElement(List list, Object element) {
        return CollectionsKt.contains(list, element);
    }

    /** toList */
    public static List copyOf(Collection collection) {
        return CollectionsKt.toList(collection);
    }

    public static List distinct(Iterable iterable) {
        return CollectionsKt.distinct(iterable);
    }

    public static Object lastOrNull(List list) {
        return CollectionsKt.lastOrNull(list);
    }
}
