// Stand-in for Guava's MathPreconditions.checkRoundingUnnecessary (e), one of the static helpers R8 merged under
// com.bumptech.glide.d_2. It keeps this name: the real class is package-private, and Guava is on the class
// path, where a partial com.google.common.math.MathPreconditions would hide Guava's own.
package com.bumptech.glide;

public final class d_2 {
    private d_2() {
    }

    /** checkRoundingUnnecessary(condition). */
    public static void e(boolean condition) {
        if (!condition) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }
}
