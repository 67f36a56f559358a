// Stand-in for kotlin.math.MathKt.roundToInt(Float) as named in ImeAnimationController (mathutil.Rounding.round);
// hands on to kotlin-stdlib.
package mathutil;

import kotlin.math.MathKt;

public final class Rounding {
    private Rounding() {
    }

    public static int round(float value) {
        return MathKt.roundToInt(value);
    }
}
