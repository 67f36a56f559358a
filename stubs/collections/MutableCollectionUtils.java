// Stand-in for kotlin.collections.CollectionsKt.removeAll(MutableList / MutableIterable, predicate) as named in the tree
// (collections.MutableCollectionUtils); hands on to kotlin-stdlib.
package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class MutableCollectionUtils {
    private MutableCollectionUtils() {
    }

    public static boolean removeAll(List list, Function1 predicate) {
        return CollectionsKt.removeAll(list, predicate);
    }

    public static boolean removeAll(Iterable iterable, Function1 predicate) {
        return CollectionsKt.removeAll(iterable, predicate);
    }
}
