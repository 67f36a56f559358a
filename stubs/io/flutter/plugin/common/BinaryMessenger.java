// Stand-in for io.flutter.plugin.common.BinaryMessenger. Channels take it. No codec: messages and handlers are plain
// Java objects, so setMessageHandler and send take them as such; the one implementation is
// io.flutter.embedding.engine.dart.DartExecutor.
package io.flutter.plugin.common;

import java.util.function.Consumer;

public interface BinaryMessenger {
    /**
     * Sets (or with null removes) the Android handler of a channel: a MethodChannel.MethodCallHandler, a
     * BasicMessageChannel.MessageHandler or an EventChannel.StreamHandler.
     */
    void setMessageHandler(String channel, Object handler);

    /**
     * Android to Dart: a method call (method non-null) or a message (method null). reply, when given, receives
     * Dart's answer.
     */
    void send(String channel, String method, Object message, Consumer<Object> reply);

    /** Stand-in for BinaryMessenger.TaskQueue; the stand-in runs every handler on the caller's thread. */
    interface TaskQueue {
    }
}
