// Stand-in for androidx.core.view.ViewCompat.getRootWindowInsets under the invented name
// app.insets.InsetsReader; hands on to View.getRootWindowInsets (null while the view has none).
package app.insets;

import android.view.View;
import android.view.WindowInsets;

public final class InsetsReader {
    private InsetsReader() {
    }

    public static InsetsSnapshot read(View view) {
        WindowInsets insets = view.getRootWindowInsets();
        return insets == null ? null : new InsetsSnapshot(insets);
    }
}
