// Stand-in for androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener (androidx.core; renamed
// D0.v_2.g): hands on to View.setOnApplyWindowInsetsListener, giving the listener the view's real insets.
package D0;

import android.view.View;
import app.insets.InsetsHandler;
import app.insets.InsetsSnapshot;

public final class v_2 {
    private v_2() {
    }

    /** setOnApplyWindowInsetsListener(view, listener); null removes it. */
    public static void g(View view, InsetsHandler listener) {
        if (listener == null) {
            view.setOnApplyWindowInsetsListener(null);
            return;
        }
        view.setOnApplyWindowInsetsListener(
                (v, insets) -> listener.onApplyWindowInsets(v, new InsetsSnapshot(insets)).toWindowInsets());
    }
}
