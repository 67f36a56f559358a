// Stand-in for io.flutter.embedding.engine.dart.DartExecutor, the engine's messenger. No codec and no Dart VM:
// Android's channel handlers are kept by channel name, and what Android sends to Dart is recorded. The Dart end is
// getDartSide(); a Dart answer to a send arrives later on the main looper, as null.
package io.flutter.embedding.engine.dart;

import android.os.Handler;
import android.os.Looper;

import io.flutter.plugin.common.BinaryMessenger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

public final class DartExecutor implements BinaryMessenger {
    final Map<String, Object> handlers = new ConcurrentHashMap<>();
    final List<DartSide.Sent> sent = new ArrayList<>();
    private final DartSide dartSide = new DartSide(this);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DartSide getDartSide() {
        return dartSide;
    }

    @Override
    public void setMessageHandler(String channel, Object handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    @Override
    public void send(String channel, String method, Object message, Consumer<Object> reply) {
        synchronized (sent) {
            sent.add(new DartSide.Sent(channel, method, message));
        }
        if (reply != null) {
            mainHandler.post(() -> reply.accept(null));
        }
    }
}
