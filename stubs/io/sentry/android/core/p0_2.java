// Stand-in for sentry-android-core's continuous profiler (renamed io.sentry.android.core.p0_2): y is its
// closed flag.
package io.sentry.android.core;

import java.util.concurrent.atomic.AtomicBoolean;

public final class p0_2 {
    public final AtomicBoolean y = new AtomicBoolean(false);
}
