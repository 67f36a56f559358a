// Stand-in for io.sentry.android.core.PerfettoProfiler (sentry-android-core, an AAR): logger is its logger.
package io.sentry.android.core;

import io.sentry.ILogger;

public final class PerfettoProfiler {
    public final ILogger logger;

    public PerfettoProfiler(ILogger logger) {
        this.logger = logger;
    }
}
