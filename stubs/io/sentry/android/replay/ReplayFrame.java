// Stand-in for io.sentry.android.replay.ReplayFrame (sentry-android-replay, an AAR): getTimestamp() is the
// frame's timestamp.
package io.sentry.android.replay;

public final class ReplayFrame {
    private final long timestamp;

    public ReplayFrame(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
