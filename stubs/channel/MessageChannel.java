// Stand-in for io.flutter.plugin.common.BasicMessageChannel<Object> under the renamed name channel.MessageChannel.
package channel;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;

public final class MessageChannel extends BasicMessageChannel<Object> {
    public MessageChannel(messaging.BinaryMessenger messenger, String name, messaging.MessageCodec codec,
            BinaryMessenger.TaskQueue taskQueue) {
        super(messenger, name, codec, taskQueue);
    }
}
