// Stand-in for the Kotlin statics that R8 moved into io.sentry.config.a_2; hands on to kotlin-stdlib:
// n = ResultKt.createFailure, K = ResultKt.throwOnFailure, h = RangesKt.coerceIn, L = RangesKt.until,
// i = ComparisonsKt.compareValues, d = atomicfu's atomic(Boolean), g = byte-array clone (BouncyCastle
// Arrays.clone).
package io.sentry.config;

import kotlin.comparisons.ComparisonsKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class a_2 {
    private a_2() {
    }

    /** atomic(initial) */
    public static atomic.AtomicFlag d(boolean initial) {
        return new atomic.AtomicFlag(initial);
    }

    /** Arrays.clone */
    public static byte[] g(byte[] data) {
        return org.bouncycastle.util.Arrays.clone(data);
    }

    /** coerceIn */
    public static int h(int value, int minimumValue, int maximumValue) {
        return RangesKt.coerceIn(value, minimumValue, maximumValue);
    }

    /** compareValues */
    public static int i(Comparable first, Comparable second) {
        return ComparisonsKt.compareValues(first, second);
    }

    /** throwOnFailure */
    public static void K(Object value) {
        if (value instanceof W6.g_2) {
            throw sneaky(((W6.g_2) value).exception);
        }
    }

    /** until */
    public static IntRange L(int start, int endExclusive) {
        return RangesKt.until(start, endExclusive);
    }

    /** createFailure: the unboxed value of a failed kotlin.Result */
    public static app.result.Failure n(Throwable exception) {
        return new app.result.Failure(exception);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneaky(Throwable exception) throws T {
        throw (T) exception;
    }
}
