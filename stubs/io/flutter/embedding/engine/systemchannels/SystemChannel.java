// Stand-in for io.flutter.embedding.engine.systemchannels.SystemChannel: channel is its flutter/system
// BasicMessageChannel (JSON messages in the engine; plain Java maps here, no codec).
package io.flutter.embedding.engine.systemchannels;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BasicMessageChannel;

import java.util.HashMap;
import java.util.Map;

public final class SystemChannel {
    public final BasicMessageChannel<Object> channel;

    public SystemChannel(DartExecutor dartExecutor) {
        this.channel = new BasicMessageChannel<>(dartExecutor, "flutter/system", null);
    }

    public void sendMemoryPressureWarning() {
        Map<String, Object> message = new HashMap<>();
        message.put("type", "memoryPressure");
        channel.send(message, null);
    }
}
