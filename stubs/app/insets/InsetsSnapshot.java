// Stand-in for androidx.core.view.WindowInsetsCompat under the invented name app.insets.InsetsSnapshot;
// the same stand-in as D0.e0_2 (MainActivity.updateBottomInset takes it as an e0_2).
package app.insets;

import android.view.WindowInsets;

public class InsetsSnapshot extends D0.e0_2 {
    public InsetsSnapshot(WindowInsets insets) {
        super(insets);
    }
}
