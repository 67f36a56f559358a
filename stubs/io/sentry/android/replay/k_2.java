// Stand-in for sentry-android-replay's ReplayFrame (renamed io.sentry.android.replay.k_2): b is the frame's
// timestamp.
package io.sentry.android.replay;

public final class k_2 {
    public final long b;

    public k_2(long timestamp) {
        this.b = timestamp;
    }
}
