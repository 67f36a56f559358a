// Stand-in for sentry-android-core's Perfetto profiler (renamed io.sentry.android.core.r0_2): a is its
// logger.
package io.sentry.android.core;

import io.sentry.ILogger;

public final class r0_2 {
    public final ILogger a;

    public r0_2(ILogger logger) {
        this.a = logger;
    }
}
