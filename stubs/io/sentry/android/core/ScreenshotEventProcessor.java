// Stand-in for io.sentry.android.core.ScreenshotEventProcessor (sentry-android-core, an AAR), with its
// screenshot taker under the R8 name a(Activity); the framework draws the window into a bitmap.
package io.sentry.android.core;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public final class ScreenshotEventProcessor {
    /** A bitmap of the activity's decor view, or null when it has no laid-out window. */
    public Bitmap a(Activity activity) {
        View view = activity.getWindow() != null ? activity.getWindow().peekDecorView() : null;
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
