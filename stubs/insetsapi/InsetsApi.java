// Stand-in for an R8 API-30 outline (androidx.core WindowInsetsAnimationControllerCompat, invented name
// insetsapi.InsetsApi): setInsetsAndAlpha with the insets fully opaque.
package insetsapi;

import android.graphics.Insets;
import android.view.WindowInsetsAnimationController;

public final class InsetsApi {
    private InsetsApi() {
    }

    public static void setInsets(WindowInsetsAnimationController controller, Insets insets, float fraction) {
        controller.setInsetsAndAlpha(insets, 1f, fraction);
    }
}
