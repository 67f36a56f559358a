// Stand-in for com.google.android.datatransport.runtime.EventInternal.Builder (as builders.EventBuilder).
package builders;

import java.util.Map;

import runtime.EncodedPayload;
import runtime.EventRecord;

public final class EventBuilder {
    public String transportName;
    public Integer code;
    public EncodedPayload payload;
    public Long eventMillis;
    public Long uptimeMillis;
    public Map metadata;

    public EventRecord build() {
        if (transportName == null || payload == null || eventMillis == null || uptimeMillis == null || metadata == null) {
            throw new IllegalStateException("Missing required properties");
        }
        return new EventRecord(transportName, code, payload, eventMillis, uptimeMillis, metadata);
    }
}
