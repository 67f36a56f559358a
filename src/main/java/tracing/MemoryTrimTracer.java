package tracing;

import app.notificationpreview.MessageRelay;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Traces memory trims to Dart on flutter/system: {type: "lets.androidTrimMemory", phase
 * ("begin"/"end"), sequence, level}, both phases of one trim under one sequence.
 */
public final class MemoryTrimTracer {
    public final MessageRelay relay;
    public long sequence;

    public MemoryTrimTracer(MessageRelay relay) {
        this.relay = relay;
    }

    public final void record(long sequence, String phase, int level) {
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("type", "lets.androidTrimMemory");
        message.put("phase", phase);
        message.put("sequence", sequence);
        message.put("level", level);
        relay.invoke(message);
    }
}
