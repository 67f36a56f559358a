// Stand-in for com.google.android.datatransport.runtime.EventInternal (as runtime.EventRecord): a stored event.
package runtime;

import java.util.Map;

public final class EventRecord {
    public final String transportName;
    public final Integer code;
    public final EncodedPayload payload;
    public final Long eventMillis;
    public final Long uptimeMillis;
    public final Map metadata;

    public EventRecord(String transportName, Integer code, EncodedPayload payload, Long eventMillis, Long uptimeMillis,
            Map metadata) {
        this.transportName = transportName;
        this.code = code;
        this.payload = payload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.metadata = metadata;
    }
}
