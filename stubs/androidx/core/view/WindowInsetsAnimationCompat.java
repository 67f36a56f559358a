// Stand-in for androidx.core.view.WindowInsetsAnimationCompat and its Callback (androidx.core, an AAR): a
// view over the framework WindowInsetsAnimation. ViewCompat.setWindowInsetsAnimationCallback
// drives a Callback from the framework's callbacks. onStart takes and returns the framework Bounds.
package androidx.core.view;

import android.view.WindowInsetsAnimation;
import java.util.List;

/**
 * Wraps one framework WindowInsetsAnimation and exposes only its type mask and interpolated
 * fraction. Unlike androidx, there is no public constructor, and no accessors for fraction,
 * duration, interpolator or alpha.
 */
public final class WindowInsetsAnimationCompat {
    private final WindowInsetsAnimation animation;

    private WindowInsetsAnimationCompat(WindowInsetsAnimation animation) {
        this.animation = animation;
    }

    public static WindowInsetsAnimationCompat toWindowInsetsAnimationCompat(WindowInsetsAnimation animation) {
        return new WindowInsetsAnimationCompat(animation);
    }

    public int getTypeMask() {
        return animation.getTypeMask();
    }

    public float getInterpolatedFraction() {
        return animation.getInterpolatedFraction();
    }

    public abstract static class Callback {
        public static final int DISPATCH_MODE_STOP = WindowInsetsAnimation.Callback.DISPATCH_MODE_STOP;
        public static final int DISPATCH_MODE_CONTINUE_ON_SUBTREE =
                WindowInsetsAnimation.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE;

        private final int dispatchMode;

        public Callback(int dispatchMode) {
            this.dispatchMode = dispatchMode;
        }

        public final int getDispatchMode() {
            return dispatchMode;
        }

        public void onPrepare(WindowInsetsAnimationCompat animation) {
        }

        public WindowInsetsAnimation.Bounds onStart(WindowInsetsAnimationCompat animation, WindowInsetsAnimation.Bounds bounds) {
            return bounds;
        }

        public abstract WindowInsetsCompat onProgress(WindowInsetsCompat insets, List<WindowInsetsAnimationCompat> runningAnimations);

        public void onEnd(WindowInsetsAnimationCompat animation) {
        }
    }
}
