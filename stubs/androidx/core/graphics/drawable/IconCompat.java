// Stand-in for androidx.core.graphics.drawable.IconCompat (androidx.core, an AAR): holds a framework Icon.
package androidx.core.graphics.drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.Icon;

/**
 * Offers only bitmap and Icon factories, while androidx IconCompat can also be created from
 * resources and URIs.
 */
public class IconCompat {
    private final Icon icon;

    private IconCompat(Icon icon) {
        this.icon = icon;
    }

    public static IconCompat createWithBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            throw new IllegalArgumentException("Bitmap must not be null.");
        }
        return new IconCompat(Icon.createWithBitmap(bitmap));
    }

    public static IconCompat createFromIcon(Icon icon) {
        return new IconCompat(icon);
    }

    public Icon toIcon() {
        return icon;
    }
}
