package dispatch;

import io.flutter.plugin.common.MethodChannel;

/**
 * Carries the IME bottom inset, in dp, to Dart: invokeMethod("bottomInset", dp) on
 * lets.app/keyboard_inset (the channel's first name is lost).
 */
public final class KeyboardInsetChannel {
    public final MethodChannel channel;

    public KeyboardInsetChannel(io.flutter.plugin.common.BinaryMessenger messenger) {
        this.channel = new MethodChannel(messenger, "lets.app/keyboard_inset");
    }

    public final void sendBottomInset(double bottomInsetDp) {
        this.channel.invokeMethod("bottomInset", bottomInsetDp, null);
    }
}
