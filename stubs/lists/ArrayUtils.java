// Stand-in for kotlin.collections.ArraysKt.toList as named in VideoEditTask (lists.ArrayUtils); hands on to
// kotlin-stdlib.
package lists;

import java.util.List;

import kotlin.collections.ArraysKt;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static <T> List<T> toList(T[] array) {
        return ArraysKt.toList(array);
    }
}
