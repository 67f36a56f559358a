// Stand-in for com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent (as persistence.PersistedEvent).
package persistence;

import runtime.EventRecord;
import runtime.TransportContext;

public final class PersistedEvent {
    public final long id;
    public final TransportContext transportContext;
    public final EventRecord event;

    public PersistedEvent(long id, TransportContext transportContext, EventRecord event) {
        this.id = id;
        this.transportContext = transportContext;
        this.event = event;
    }
}
