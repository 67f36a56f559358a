// Stand-in for com.google.android.datatransport.runtime.firebase.transport.LogEventDropped (as metrics.DroppedEvent).
package metrics;

public final class DroppedEvent {
    public final long eventsDroppedCount;
    public final DropReason reason;

    public DroppedEvent(long eventsDroppedCount, DropReason reason) {
        this.eventsDroppedCount = eventsDroppedCount;
        this.reason = reason;
    }
}
