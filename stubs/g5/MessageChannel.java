// Stand-in for io.flutter.plugin.common.BasicMessageChannel<Object> under the renamed name g5.MessageChannel.
package g5;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;

public final class MessageChannel extends BasicMessageChannel<Object> {
    public MessageChannel(F6.Messenger messenger, String name, F6.Codec codec, BinaryMessenger.TaskQueue taskQueue) {
        super(messenger, name, codec, taskQueue);
    }
}
