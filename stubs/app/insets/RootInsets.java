// Stand-in for androidx.core.view.ViewCompat.getRootWindowInsets under the invented name
// app.insets.RootInsets; hands on to View.getRootWindowInsets (null while the view has none).
package app.insets;

import android.view.View;
import android.view.WindowInsets;

public final class RootInsets {
    private RootInsets() {
    }

    public static InsetsSnapshot of(View view) {
        WindowInsets insets = view.getRootWindowInsets();
        return insets == null ? null : new InsetsSnapshot(insets);
    }
}
