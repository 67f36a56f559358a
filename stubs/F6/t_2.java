// Stand-in for io.flutter.plugin.common.StandardMethodCodec under its R8 name. There is no wire codec, so it only
// holds the message codec it wraps.
package F6;

import io.flutter.plugin.common.MessageCodec;

public final class t_2 {
    public final MessageCodec<?> messageCodec;

    public t_2(MessageCodec<?> messageCodec) {
        this.messageCodec = messageCodec;
    }
}
