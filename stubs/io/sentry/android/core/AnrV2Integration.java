// Stand-in for io.sentry.android.core.AnrV2Integration (sentry-android-core, an AAR): the historical-ANR
// integration. This host keeps no exit-reason history, so registering it reports nothing.
package io.sentry.android.core;

import io.sentry.IScopes;
import io.sentry.Integration;
import io.sentry.SentryOptions;

public final class AnrV2Integration implements Integration {
    @Override
    public void register(IScopes scopes, SentryOptions options) {
    }
}
