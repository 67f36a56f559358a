// Stand-in for com.google.android.datatransport.runtime.firebase.transport.TimeWindow (as metrics.TimeWindow).
package metrics;

public final class TimeWindow {
    public final long startMs;
    public final long endMs;

    public TimeWindow(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }
}
