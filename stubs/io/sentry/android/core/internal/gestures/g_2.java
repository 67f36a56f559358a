// Stand-in for sentry-android-core's SentryGestureListener (renamed
// io.sentry.android.core.internal.gestures.g_2): c is its options.
package io.sentry.android.core.internal.gestures;

import io.sentry.SentryOptions;

public final class g_2 {
    public final SentryOptions c;

    public g_2(SentryOptions options) {
        this.c = options;
    }
}
