// Stand-in for kotlin.collections.CollectionsKt as named in ChatPayloadCodec (app.util.CollectionUtils): sorted and
// toSet; hands on to kotlin-stdlib.
package app.util;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T extends Comparable<? super T>> List<T> sorted(Iterable<T> iterable) {
        return CollectionsKt.sorted(iterable);
    }

    public static <T> Set<T> toSet(Iterable<T> iterable) {
        return CollectionsKt.toSet(iterable);
    }
}
