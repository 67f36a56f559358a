// Stand-in for io.sentry.android.core.internal.gestures.SentryGestureListener (sentry-android-core, an
// AAR): options is its options.
package io.sentry.android.core.internal.gestures;

import io.sentry.android.core.SentryAndroidOptions;

public final class SentryGestureListener {
    public final SentryAndroidOptions options;

    public SentryGestureListener(SentryAndroidOptions options) {
        this.options = options;
    }
}
