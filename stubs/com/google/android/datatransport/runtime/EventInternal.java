// Stand-in for com.google.android.datatransport.runtime.EventInternal and its Builder: a stored event.
package com.google.android.datatransport.runtime;

import java.util.Map;

public final class EventInternal {
    public final String transportName;
    public final Integer code;
    public final EncodedPayload encodedPayload;
    public final Long eventMillis;
    public final Long uptimeMillis;
    public final Map autoMetadata;

    public EventInternal(String transportName, Integer code, EncodedPayload encodedPayload, Long eventMillis,
            Long uptimeMillis, Map autoMetadata) {
        this.transportName = transportName;
        this.code = code;
        this.encodedPayload = encodedPayload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.autoMetadata = autoMetadata;
    }

    public static final class Builder {
        public String transportName;
        public Integer code;
        public EncodedPayload encodedPayload;
        public Long eventMillis;
        public Long uptimeMillis;
        public Map autoMetadata;

        public EventInternal build() {
            if (transportName == null || encodedPayload == null || eventMillis == null || uptimeMillis == null
                    || autoMetadata == null) {
                // Unlike AutoValue's generated builder, the message does not name which properties
                // are missing, and EventInternal has no equals or hashCode.
                throw new IllegalStateException("Missing required properties");
            }
            return new EventInternal(transportName, code, encodedPayload, eventMillis, uptimeMillis, autoMetadata);
        }
    }
}
