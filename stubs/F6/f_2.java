// Stand-in for io.flutter.plugin.common.BinaryMessenger under its R8 name, and the root that every messenger name
// of the tree extends (io.flutter.plugin.common.BinaryMessenger, k.i_2, F6.Messenger, messaging.*,
// app.channel.ChannelMessenger). Channels take it. No codec: messages and handlers are plain Java objects; the
// one implementation is io.flutter.embedding.engine.dart.DartExecutor.
package F6;

import java.util.function.Consumer;

public interface f_2 {
    /**
     * Sets (or with null removes) the Android handler of a channel: a MethodChannel handler (d_2), a
     * BasicMessageChannel.MessageHandler or an EventChannel.StreamHandler.
     */
    void setMessageHandler(String channel, Object handler);

    /**
     * Android to Dart: a method call (method non-null) or a message (method null). reply, when given, receives
     * Dart's answer.
     */
    void send(String channel, String method, Object message, Consumer<Object> reply);
}
