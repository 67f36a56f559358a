// Stand-in for androidx.media3.effect.Crop: the kept area in normalized coordinates (-1..1).
package androidx.media3.effect;

import androidx.media3.common.Effect;

public final class Crop implements Effect {
    public final float left;
    public final float right;
    public final float bottom;
    public final float top;

    /**
     * No check here; Media3's requires left < right and bottom < top.
     */
    public Crop(float left, float right, float bottom, float top) {
        this.left = left;
        this.right = right;
        this.bottom = bottom;
        this.top = top;
    }
}
