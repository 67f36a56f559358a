// Stand-in for io.sentry.android.core.PerfettoContinuousProfiler (sentry-android-core, an AAR): isClosed is
// its closed flag.
package io.sentry.android.core;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PerfettoContinuousProfiler {
    public final AtomicBoolean isClosed = new AtomicBoolean(false);
}
