/*
 * Watches activity lifecycle callbacks for one activity, currentActivity. When that activity
 * resumes, pauses, stops or is destroyed, it runs onBackground and then every action in
 * pendingActions, on the main thread. Callbacks for other activities are ignored, and resume is
 * also ignored while suppressed is set. If the application context is not an Application, no
 * callbacks are registered and none of this fires.
 */
package app.notificationpreview;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.Iterator;
import java.util.LinkedHashMap;
import kotlin.jvm.functions.Function0;

public final class ForegroundTracker implements Application.ActivityLifecycleCallbacks {

    public final ActivityViewAction onBackground;

    public final Application application;

    /**
     * Actions run by dispatchPending in insertion order after onBackground.
     */
    public final LinkedHashMap pendingActions;

    /**
     * This class only clears it, on destroy; while it is null every identity check fails and
     * nothing is dispatched.
     */
    public Activity currentActivity;

    public boolean resumed;

    public boolean suppressed;

    public ForegroundTracker(Context context, ActivityViewAction onBackground) {
        this.onBackground = onBackground;
        Context appContext = context.getApplicationContext();
        Application application = appContext instanceof Application ? (Application)appContext : null;
        this.application = application;
        this.pendingActions = new LinkedHashMap();
        if (application != null) {
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    /**
     * Throws IllegalStateException off the main thread. The values are copied to a list first, so
     * an action that changes pendingActions does not break the loop.
     */
    public final void dispatchPending() {
        if (!Intrinsics.areEqual(
                Looper.myLooper(), Looper.getMainLooper())) {
            throw new IllegalStateException("Check failed.");
        }
        this.onBackground.invoke();
        Iterator it = CollectionsKt.toList(
                this.pendingActions.values()).iterator();
        while (it.hasNext()) {
            ((Function0) it.next()).invoke();
        }
    }

    @Override
    public final void onActivityCreated(Activity value, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(
                value,
                "value");
    }

    @Override
    public final void onActivityDestroyed(Activity value) {
        Intrinsics.checkNotNullParameter(
                value,
                "value");
        // Dispatches before clearing, then drops the reference so the destroyed activity is not
        // held.
        if (value == this.currentActivity) {
            dispatchPending();
            this.currentActivity = null;
            this.resumed = false;
        }
    }

    @Override
    public final void onActivityPaused(Activity value) {
        Intrinsics.checkNotNullParameter(
                value,
                "value");
        if (value == this.currentActivity) {
            dispatchPending();
            this.resumed = false;
        }
    }

    @Override
    public final void onActivityResumed(Activity value) {
        Intrinsics.checkNotNullParameter(
                value,
                "value");
        // Resume dispatches as well as pause, so the actions run on both sides of a foreground
        // change.
        if (this.suppressed || value != this.currentActivity) {
            return;
        }
        dispatchPending();
        this.resumed = true;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity value, Bundle state) {
        Intrinsics.checkNotNullParameter(
                value,
                "value");
        Intrinsics.checkNotNullParameter(
                state,
                "state");
    }

    @Override
    public final void onActivityStarted(Activity value) {
        Intrinsics.checkNotNullParameter(
                value,
                "value");
    }

    @Override
    public final void onActivityStopped(Activity value) {
        Intrinsics.checkNotNullParameter(
                value,
                "value");
        // Stop reuses the pause path, so a stop after a pause dispatches a second time and marks
        // the activity not resumed again.
        onActivityPaused(value);
    }
}
