// Stand-in for sentry-android-core's FirstDrawDoneListener (renamed io.sentry.android.core.internal.util.j_2):
// b(view, runnable, buildInfo) runs the runnable once the view's next frame is committed.
package io.sentry.android.core.internal.util;

import android.view.View;
import io.sentry.android.core.Q_2;

public final class j_2 {
    private j_2() {
    }

    public static void b(View view, Runnable onFirstDraw, Q_2 buildInfo) {
        view.getViewTreeObserver().registerFrameCommitCallback(onFirstDraw);
    }
}
