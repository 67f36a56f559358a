/*
 * Runnable over MainActivity whose mode picks one of two steps. Mode 0 only calls
 * installInsetsListener. Any other mode also reads the content view's current root insets and
 * passes them to updateBottomInset, the same method the insets listener feeds.
 */
package app.notificationpreview;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.evnotro.lets_app.MainActivity;


public final class ViewRefreshTask implements Runnable {
    public final int mode;
    public final MainActivity activity;

    public ViewRefreshTask(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        MainActivity activity = this.activity;
        switch (mode) {
            case 0:
                {
                    activity.installInsetsListener();
                    return;
                }
            default:
                {
                    activity.installInsetsListener();
                    // ViewCompat.getRootWindowInsets gives null when the view is not attached, so
                    // a missing view or missing insets skips the update without error.
                    View insetsView = activity.contentView;
                    if (insetsView != null) {
                        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(insetsView);
                        if (insets != null) {
                            activity.updateBottomInset(insets);
                        }
                    }
                    return;
                }
        }
    }
}
