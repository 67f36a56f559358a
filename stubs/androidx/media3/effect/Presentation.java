// Stand-in for androidx.media3.effect.Presentation: createForWidthAndHeight gives the output size. Media3's takes a
// layout too; the tree calls it without one, as R8 left it.
package androidx.media3.effect;

import androidx.media3.common.Effect;

public final class Presentation implements Effect {
    public final int width;
    public final int height;

    private Presentation(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static Presentation createForWidthAndHeight(int width, int height) {
        return new Presentation(width, height);
    }
}
