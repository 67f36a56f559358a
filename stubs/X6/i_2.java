// Stand-in for kotlin.collections.ArraysKt (renamed X6.i_2); hands on to kotlin-stdlib.
package X6;

import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;

public final class i_2 {
    private i_2() {
    }

    /** asList */
    public static List Z(Object[] array) {
        return ArraysKt.asList(array);
    }

    /** copyOfRange */
    public static byte[] f0(byte[] array, int fromIndex, int toIndex) {
        return ArraysKt.copyOfRange(array, fromIndex, toIndex);
    }

    /** plus */
    public static byte[] p0(byte[] array, byte[] elements) {
        return ArraysKt.plus(array, elements);
    }

    /** toSet */
    public static Set t0(Object[] array) {
        return ArraysKt.toSet(array);
    }
}
