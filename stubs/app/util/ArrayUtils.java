// Stand-in for kotlin.collections.ArraysKt.toSet as named in ChatPayloadCodec (app.util.ArrayUtils); hands on to
// kotlin-stdlib.
package app.util;

import java.util.Set;

import kotlin.collections.ArraysKt;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static <T> Set<T> toSet(T[] array) {
        return ArraysKt.toSet(array);
    }
}
