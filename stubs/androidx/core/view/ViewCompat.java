// Stand-in for androidx.core.view.ViewCompat (androidx.core, an AAR): the window insets calls the tree makes,
// handed on to the framework View. sAccessibilityDelegateField is the static that R8 reads before an inlined
// ViewCompat call to keep the class's initialisation; callers only read it, so it stays null.
package androidx.core.view;

import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public final class ViewCompat {
    public static Field sAccessibilityDelegateField;

    private ViewCompat() {
    }

    /** The view's root window insets (View.getRootWindowInsets), or null while the view has none. */
    public static WindowInsetsCompat getRootWindowInsets(View view) {
        WindowInsets insets = view.getRootWindowInsets();
        return insets == null ? null : WindowInsetsCompat.toWindowInsetsCompat(insets);
    }

    /** Hands on to View.setOnApplyWindowInsetsListener, giving the listener the view's real insets; null removes it. */
    public static void setOnApplyWindowInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        if (listener == null) {
            view.setOnApplyWindowInsetsListener(null);
            return;
        }
        view.setOnApplyWindowInsetsListener(
                (v, insets) -> listener.onApplyWindowInsets(v, WindowInsetsCompat.toWindowInsetsCompat(insets)).toWindowInsets());
    }

    /**
     * Hands on to View.setWindowInsetsAnimationCallback with a framework callback that forwards to the
     * WindowInsetsAnimationCompat.Callback; null removes it.
     */
    public static void setWindowInsetsAnimationCallback(View view, WindowInsetsAnimationCompat.Callback callback) {
        view.setWindowInsetsAnimationCallback(callback == null ? null : new Forwarder(callback));
    }

    private static final class Forwarder extends WindowInsetsAnimation.Callback {
        private final WindowInsetsAnimationCompat.Callback callback;
        private final Map<WindowInsetsAnimation, WindowInsetsAnimationCompat> animations = new IdentityHashMap<>();

        Forwarder(WindowInsetsAnimationCompat.Callback callback) {
            super(callback.getDispatchMode());
            this.callback = callback;
        }

        private WindowInsetsAnimationCompat compat(WindowInsetsAnimation animation) {
            return animations.computeIfAbsent(animation, WindowInsetsAnimationCompat::toWindowInsetsAnimationCompat);
        }

        @Override
        public void onPrepare(WindowInsetsAnimation animation) {
            callback.onPrepare(compat(animation));
        }

        @Override
        public WindowInsetsAnimation.Bounds onStart(WindowInsetsAnimation animation, WindowInsetsAnimation.Bounds bounds) {
            return callback.onStart(compat(animation), bounds);
        }

        @Override
        public WindowInsets onProgress(WindowInsets insets, List<WindowInsetsAnimation> runningAnimations) {
            List<WindowInsetsAnimationCompat> running = new ArrayList<>(runningAnimations.size());
            for (WindowInsetsAnimation animation : runningAnimations) {
                running.add(compat(animation));
            }
            return callback.onProgress(WindowInsetsCompat.toWindowInsetsCompat(insets), running).toWindowInsets();
        }

        @Override
        public void onEnd(WindowInsetsAnimation animation) {
            callback.onEnd(compat(animation));
            animations.remove(animation);
        }
    }
}
