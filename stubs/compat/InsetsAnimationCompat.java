// Stand-in for an R8 API-30 outline (androidx.core WindowInsetsControllerCompat, invented name
// compat.InsetsAnimationCompat): a user-driven controlWindowInsetsAnimation with no set duration or
// interpolator.
package compat;

import android.os.CancellationSignal;
import android.view.WindowInsetsAnimationControlListener;
import android.view.WindowInsetsController;

public final class InsetsAnimationCompat {
    private InsetsAnimationCompat() {
    }

    public static void control(WindowInsetsController controller, int types, CancellationSignal cancellationSignal,
            WindowInsetsAnimationControlListener listener) {
        controller.controlWindowInsetsAnimation(types, -1L, null, cancellationSignal, listener);
    }
}
