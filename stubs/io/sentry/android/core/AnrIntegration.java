// Stand-in for io.sentry.android.core.AnrIntegration (sentry-android-core, an AAR). There is no main
// thread watchdog on this host, so registering it watches nothing.
package io.sentry.android.core;

import android.content.Context;
import io.sentry.IScopes;
import io.sentry.Integration;
import io.sentry.SentryOptions;

public final class AnrIntegration implements Integration {
    private final Context context;

    public AnrIntegration(Context context) {
        this.context = context;
    }

    @Override
    public void register(IScopes scopes, SentryOptions options) {
    }
}
