// Stand-in for androidx.media3.common.util.Util: msToUs and contains(SparseArray, key).
package androidx.media3.common.util;

import android.util.SparseArray;

public final class Util {
    private Util() {
    }

    /** C.TIME_UNSET and C.TIME_END_OF_SOURCE pass through unchanged. */
    public static long msToUs(long timeMs) {
        if (timeMs == -9223372036854775807L || timeMs == Long.MIN_VALUE) {
            return timeMs;
        }
        return timeMs * 1000;
    }

    public static boolean contains(SparseArray sparseArray, int key) {
        return sparseArray.indexOfKey(key) >= 0;
    }
}
