/*
 * Holds a rectangle as four float edges and checks whether they form a usable box. isValid rejects
 * any edge that is NaN or infinite, and any box whose left passes its right or whose top passes
 * its bottom. Equality and hashing compare the four floats bit-wise through Float.compare and
 * Float.hashCode.
 */
package app.notificationpreview;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class Bounds {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public Bounds(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public final boolean isValid() {
        List values = CollectionsKt.listOf(new Float[]{this.left, this.top, this.right, this.bottom});
        if (!values.isEmpty()) {
            for(Object value: values) {
                // NaN and both infinities fail the test against Float.MAX_VALUE. Any one of them
                // makes the box invalid before the edge order is checked.
                if (!(Math.abs(((Number)value).floatValue()) <= Float.MAX_VALUE)) {
                    return false;
                }
            }
        }

        float low = this.left;
        float high = this.right;
        boolean valid = false;
        // Edges that meet are allowed. Bounds(0, 10, 5, 2) fails because top 10 is past bottom 2,
        // while Bounds(3, 4, 3, 4), which is zero wide and zero high, is valid.
        if (low <= high) {
            low = this.top;
            high = this.bottom;
            boolean result = valid;
            if (low <= high) {
                result = true;
            }

            return result;
        } else {
            return false;
        }
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Bounds)) {
            return false;
        } else {
            Bounds that = (Bounds)other;
            // Float.compare treats 0.0 and -0.0 as different and NaN as equal to NaN, which
            // matches Float.hashCode below.
            if (Float.compare(this.left, that.left) != 0) {
                return false;
            } else if (Float.compare(this.top, that.top) != 0) {
                return false;
            } else if (Float.compare(this.right, that.right) != 0) {
                return false;
            } else if (Float.compare(this.bottom, that.bottom) != 0) {
                return false;
            } else {
                return true;
            }
        }
    }

    public final int hashCode() {
        // Folds the edges in the order left, top, right, bottom, multiplying by 31 at each step.
        return Float.hashCode(this.bottom) + (Float.hashCode(this.right) + (Float.hashCode(this.top) + Float.hashCode(this.left) * 31) * 31) * 31;
    }

    public final String toString() {
        float leftValue = this.left;
        float topValue = this.top;
        float rightValue = this.right;
        float bottomValue = this.bottom;
        StringBuilder builder = new StringBuilder();
        builder.append("Bounds(left=");
        builder.append(leftValue);
        builder.append(", top=");
        builder.append(topValue);
        builder.append(", right=");
        builder.append(rightValue);
        builder.append(", bottom=");
        builder.append(bottomValue);
        builder.append(")");
        return builder.toString();
    }
}
