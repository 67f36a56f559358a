// Stand-in for Media3 Crop (renamed effect.CropEffect): the kept area in normalized coordinates (-1..1).
package effect;

public final class CropEffect implements VideoEffect {
    public final float left;
    public final float right;
    public final float bottom;
    public final float top;

    public CropEffect(float left, float right, float bottom, float top) {
        this.left = left;
        this.right = right;
        this.bottom = bottom;
        this.top = top;
    }
}
