// Stand-in for the send side of io.flutter.plugin.common.BasicMessageChannel under the renamed name
// app.messaging.MessageSink (the flutter/system channel as app.notificationpreview.MessageRelay reaches it).
package app.messaging;

import io.flutter.plugin.common.BasicMessageChannel;

public interface MessageSink<T> {
    void send(T message, BasicMessageChannel.Reply<T> callback);
}
