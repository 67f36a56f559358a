/*
 * Records where a touch began, which pointer it is and where the keyboard stood then. Four further
 * fields change as the touch goes on: distance, vertical, requested and touching. Equality and
 * hashing cover all ten fields, the changing ones too, so a gesture's hash changes whenever it is
 * updated.
 */
package app.notificationpreview;

/**
 * State of a single touch gesture.
 */
public final class Gesture {
    public final Token token;
    public final int pointer;
    public final float downX;
    public final float downY;
    public final float keyboardTop;
    public final float keyboardHeight;
    /**
     * These four fields are mutable and are part of equals and hashCode. A Gesture used as a hash
     * set element or map key must not be changed while it is stored there.
     */
    public float distance = 0.0F;
    public boolean vertical = false;
    public boolean requested = false;
    public boolean touching = true;

    /**
     * Sets only the six fixed fields; the four changing fields start from their initializers.
     */
    public Gesture(final Token token, final int pointer, final float downX, final float downY, final float keyboardTop, final float keyboardHeight) {
        this.token = token;
        this.pointer = pointer;
        this.downX = downX;
        this.downY = downY;
        this.keyboardTop = keyboardTop;
        this.keyboardHeight = keyboardHeight;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Gesture) {
                Gesture that = (Gesture)other;

                // token.equals is called directly, so token must be non-null. The floats use
                // Float.compare, so 0.0 and -0.0 differ and NaN equals NaN.
                return this.token.equals(that.token) && this.pointer == that.pointer && Float.compare(this.downX, that.downX) == 0 && Float.compare(this.downY, that.downY) == 0 && Float.compare(this.keyboardTop, that.keyboardTop) == 0 && Float.compare(this.keyboardHeight, that.keyboardHeight) == 0 && Float.compare(this.distance, that.distance) == 0 && this.vertical == that.vertical && this.requested == that.requested && this.touching == that.touching;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Folds the same ten fields in the order token, pointer, downX, downY, keyboardTop,
        // keyboardHeight, distance, vertical, requested, touching, multiplying by 31 at each step.
        return Boolean.hashCode(this.touching) + ((Float.hashCode(this.distance) + (Float.hashCode(this.keyboardHeight) + (Float.hashCode(this.keyboardTop) + (Float.hashCode(this.downY) + (Float.hashCode(this.downX) + (this.token.hashCode() * 31 + Integer.hashCode(this.pointer)) * 31) * 31) * 31) * 31) * 31 + Boolean.hashCode(this.vertical)) * 31 + Boolean.hashCode(this.requested)) * 31;
    }

    @Override
    public final String toString() {
        Token tokenValue = this.token;
        int pointerValue = this.pointer;
        float downXValue = this.downX;
        float downYValue = this.downY;
        float keyboardTopValue = this.keyboardTop;
        float keyboardHeightValue = this.keyboardHeight;
        float distanceValue = this.distance;
        boolean verticalValue = this.vertical;
        boolean requestedValue = this.requested;
        boolean touchingValue = this.touching;
        StringBuilder builder = new StringBuilder();
        builder.append("Gesture(token=");
        builder.append((Object)tokenValue);
        builder.append(", pointer=");
        builder.append(pointerValue);
        builder.append(", downX=");
        builder.append(downXValue);
        builder.append(", downY=");
        builder.append(downYValue);
        builder.append(", keyboardTop=");
        builder.append(keyboardTopValue);
        builder.append(", keyboardHeight=");
        builder.append(keyboardHeightValue);
        builder.append(", distance=");
        builder.append(distanceValue);
        builder.append(", vertical=");
        builder.append(verticalValue);
        builder.append(", requested=");
        builder.append(requestedValue);
        builder.append(", touching=");
        builder.append(touchingValue);
        builder.append(")");

        return builder.toString();
    }
}
