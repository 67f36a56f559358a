// Stand-in for androidx.core.view.WindowInsetsCompat (androidx.core, an AAR): wraps the framework WindowInsets of
// a view. Its impl (mImpl) gives the Insets of a type mask through getInsets(typeMask).
package androidx.core.view;

import android.view.WindowInsets;
import androidx.core.graphics.Insets;

public class WindowInsetsCompat {
    /** The impl. */
    public final Impl mImpl;

    private WindowInsetsCompat(WindowInsets insets) {
        this.mImpl = new Impl(insets);
    }

    public static WindowInsetsCompat toWindowInsetsCompat(WindowInsets insets) {
        return new WindowInsetsCompat(insets);
    }

    public WindowInsets toWindowInsets() {
        return mImpl.insets;
    }

    /** WindowInsetsCompat.Impl over the framework insets. */
    public static final class Impl {
        final WindowInsets insets;

        Impl(WindowInsets insets) {
            this.insets = insets;
        }

        /** getInsets(typeMask), with the WindowInsetsCompat.Type bits (8 = ime()). */
        public Insets getInsets(int typeMask) {
            int platformTypes = typeMask & 0xff;
            if ((typeMask & 0x100) != 0) {
                platformTypes |= WindowInsets.Type.systemOverlays();
            }
            android.graphics.Insets insets = this.insets.getInsets(platformTypes);
            return Insets.of(insets.left, insets.top, insets.right, insets.bottom);
        }
    }
}
