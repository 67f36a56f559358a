package D4;

import android.content.Context;

/**
 * A video asset (the video player plugin's VideoAsset): o is its URL; n() gives the player's media
 * item and o(context) its media source factory. kind is R8's merge selector.
 */
public abstract class e {
    public final Object o;
    public final int kind;

    public e(Object assetUrl, int kind) {
        this.o = assetUrl;
        this.kind = kind;
    }

    public abstract T0.G_2 n();

    public abstract r1.G_2 o(Context context);
}
