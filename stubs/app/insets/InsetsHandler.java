// Stand-in for androidx.core.view.OnApplyWindowInsetsListener under the invented name
// app.insets.InsetsHandler; D0.v_2.g installs one on a view.
package app.insets;

import android.view.View;

public interface InsetsHandler {
    InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets);
}
