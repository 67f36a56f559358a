// Stand-in for kotlin.collections.ArraysKt.asList / SetsKt.setOf(vararg) as named in app/notificationpreview
// (app.collections.ArrayUtils); hands on to kotlin-stdlib.
package app.collections;

import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.SetsKt;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static <T> List<T> asList(T[] array) {
        return ArraysKt.asList(array);
    }

    public static <T> Set<T> setOf(T[] elements) {
        return SetsKt.setOf(elements);
    }
}
