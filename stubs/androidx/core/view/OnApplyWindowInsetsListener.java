// Stand-in for androidx.core.view.OnApplyWindowInsetsListener (androidx.core, an AAR);
// ViewCompat.setOnApplyWindowInsetsListener installs one on a view.
package androidx.core.view;

import android.view.View;

public interface OnApplyWindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
