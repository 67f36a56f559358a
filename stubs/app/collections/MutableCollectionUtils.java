// Stand-in for kotlin.collections.CollectionsKt.removeAll(MutableList, predicate) as named in SentryConfigurator
// (app.collections.MutableCollectionUtils); hands on to kotlin-stdlib.
package app.collections;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class MutableCollectionUtils {
    private MutableCollectionUtils() {
    }

    public static boolean removeAll(List list, Function1 predicate) {
        return CollectionsKt.removeAll(list, predicate);
    }
}
