// Stand-in for kotlin.collections.ArraysKt / SetsKt.setOf(vararg) as named in the tree (collections.ArrayUtils);
// hands on to kotlin-stdlib.
package collections;

import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.SetsKt;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** asList */
    public static <T> List<T> asList(T[] array) {
        return ArraysKt.asList(array);
    }

    /** copyOfRange */
    public static byte[] copyRange(byte[] array, int fromIndex, int toIndex) {
        return ArraysKt.copyOfRange(array, fromIndex, toIndex);
    }

    /** setOf(vararg) */
    public static <T> Set<T> setOf(T[] elements) {
        return SetsKt.setOf(elements);
    }

    /** toSet */
    public static <T> Set<T> toSet(T[] array) {
        return ArraysKt.toSet(array);
    }
}
