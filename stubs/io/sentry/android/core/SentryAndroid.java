// Stand-in for io.sentry.android.core.SentryAndroid (sentry-android-core, an AAR): creates the Android
// options, lets the app configure them, then hands on to the core io.sentry.Sentry.init.
package io.sentry.android.core;

import android.content.Context;
import io.sentry.Sentry;

public final class SentryAndroid {
    private SentryAndroid() {
    }

    public static void init(Context context, Sentry.OptionsConfiguration<SentryAndroidOptions> configuration) {
        SentryAndroidOptions options = new SentryAndroidOptions();
        configuration.configure(options);
        Sentry.init(options);
    }
}
