// Stand-in for kotlin.collections.CollectionsKt.listOf(element) as named in the tree (lists.SingletonLists.of);
// hands on to kotlin-stdlib.
package lists;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SingletonLists {
    private SingletonLists() {
    }

    public static <T> List<T> of(T element) {
        return CollectionsKt.listOf(element);
    }
}
