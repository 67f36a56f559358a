// Stand-in for kotlin.ranges.RangesKt.until, one of the Kotlin statics that R8 moved into io.sentry.config.a_2
// (L); hands on to kotlin-stdlib and returns the range as an o7.c_2, whose iterator the caller reads as an
// o7.RangeIterator.
package io.sentry.config;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class a_2 {
    private a_2() {
    }

    /** until */
    public static IntRange L(int start, int endExclusive) {
        return RangesKt.until(start, endExclusive);
    }
}
