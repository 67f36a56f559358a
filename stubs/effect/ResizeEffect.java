// Stand-in for Media3 Presentation (renamed effect.ResizeEffect): of(w, h) = createForWidthAndHeight, the output size.
package effect;

public final class ResizeEffect implements VideoEffect {
    public final int width;
    public final int height;

    private ResizeEffect(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static ResizeEffect of(int width, int height) {
        return new ResizeEffect(width, height);
    }
}
