// Stand-in for io.sentry.android.core.BuildInfoProvider (sentry-android-core, an AAR), passed to
// FirstDrawDoneListener.registerForNextDraw; only the type is used.
package io.sentry.android.core;

public final class BuildInfoProvider {
}
