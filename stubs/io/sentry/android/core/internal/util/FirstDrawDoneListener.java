// Stand-in for io.sentry.android.core.internal.util.FirstDrawDoneListener (sentry-android-core, an AAR):
// registerForNextDraw(view, runnable, buildInfoProvider) runs the runnable once the view's next frame is
// committed.
package io.sentry.android.core.internal.util;

import android.view.View;
import io.sentry.android.core.BuildInfoProvider;

public final class FirstDrawDoneListener {
    private FirstDrawDoneListener() {
    }

    public static void registerForNextDraw(View view, Runnable drawDoneCallback, BuildInfoProvider buildInfoProvider) {
        view.getViewTreeObserver().registerFrameCommitCallback(drawDoneCallback);
    }
}
