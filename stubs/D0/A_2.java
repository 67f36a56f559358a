// Stand-in for androidx.core.view.ViewCompat.setWindowInsetsAnimationCallback (androidx.core; renamed
// D0.A_2.f): hands on to View.setWindowInsetsAnimationCallback with a framework callback that forwards to
// the WindowInsetsAnimationCompat.Callback.
package D0;

import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import androidx.core.view.WindowInsetsAnimationCompat;
import app.insets.InsetsSnapshot;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public final class A_2 {
    private A_2() {
    }

    /** setWindowInsetsAnimationCallback(view, callback); null removes it. */
    public static void f(View view, WindowInsetsAnimationCompat.Callback callback) {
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
            return callback.onProgress(new InsetsSnapshot(insets), running).toWindowInsets();
        }

        @Override
        public void onEnd(WindowInsetsAnimation animation) {
            callback.onEnd(compat(animation));
            animations.remove(animation);
        }
    }
}
