// Stand-in for sentry-android-core's build-info provider (renamed io.sentry.android.core.Q_2), passed to
// the first-draw listener.
package io.sentry.android.core;

public interface Q_2 {
}
