// Stand-in for androidx.core.view.WindowInsetsCompat (androidx.core, an AAR; renamed D0.e0_2): wraps the
// framework WindowInsets of a view. Field a is its impl, whose f(typeMask) = getInsets(typeMask) gives the
// Insets (fields a..d = left, top, right, bottom).
package D0;

import android.view.WindowInsets;

public class e0_2 {
    /** The impl (mImpl). */
    public final Impl a;

    public e0_2(WindowInsets insets) {
        this.a = new Impl(insets);
    }

    /** toWindowInsets(). */
    public WindowInsets toWindowInsets() {
        return a.insets;
    }

    /** WindowInsetsCompat.Impl over the framework insets. */
    public static final class Impl {
        final WindowInsets insets;

        Impl(WindowInsets insets) {
            this.insets = insets;
        }

        /** getInsets(typeMask), with the WindowInsetsCompat.Type bits (8 = ime()). */
        public Insets f(int typeMask) {
            int platformTypes = typeMask & 0xff;
            if ((typeMask & 0x100) != 0) {
                platformTypes |= WindowInsets.Type.systemOverlays();
            }
            android.graphics.Insets insets = this.insets.getInsets(platformTypes);
            return new Insets(insets.left, insets.top, insets.right, insets.bottom);
        }
    }

    /** androidx.core.graphics.Insets: a = left, b = top, c = right, d = bottom. */
    public static final class Insets {
        public final int a;
        public final int b;
        public final int c;
        public final int d;

        Insets(int left, int top, int right, int bottom) {
            this.a = left;
            this.b = top;
            this.c = right;
            this.d = bottom;
        }
    }
}
