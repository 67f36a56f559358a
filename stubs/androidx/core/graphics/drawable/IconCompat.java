// Stand-in for androidx.core.graphics.drawable.IconCompat (androidx.core, an AAR): holds a framework Icon.
// e(Bitmap) is createWithBitmap under its R8 name.
package androidx.core.graphics.drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.Icon;

public class IconCompat {
    private final Icon icon;

    private IconCompat(Icon icon) {
        this.icon = icon;
    }

    /** createWithBitmap(bitmap). */
    public static IconCompat e(Bitmap bitmap) {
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
