// Stand-in for io.flutter.embedding.engine.systemchannels.SystemChannel under the renamed name
// app.engine.SessionHolder: sink is its flutter/system BasicMessageChannel (JSON messages in the engine; plain
// Java maps here, no codec).
package app.engine;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.HashMap;
import java.util.Map;

public final class SessionHolder {
    public final BasicMessageChannel<Object> sink;

    public SessionHolder(io.flutter.plugin.common.BinaryMessenger messenger) {
        this.sink = new BasicMessageChannel<>(messenger, "flutter/system", null);
    }

    public void sendMemoryPressureWarning() {
        Map<String, Object> message = new HashMap<>();
        message.put("type", "memoryPressure");
        sink.send(message, null);
    }
}
