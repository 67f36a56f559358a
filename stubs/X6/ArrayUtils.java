// Stand-in for kotlin.collections.ArraysKt / CollectionsKt.listOf and SetsKt.setOf(vararg) as named in
// P/CardNotificationHelper (X6.ArrayUtils); hands on to kotlin-stdlib.
package X6;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static List listOf(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static Set setOf(String[] elements) {
        return SetsKt.setOf(elements);
    }
}
