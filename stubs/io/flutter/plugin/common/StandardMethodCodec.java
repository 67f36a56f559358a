// Stand-in for io.flutter.plugin.common.StandardMethodCodec. There is no wire codec, so it only holds the message
// codec it wraps.
package io.flutter.plugin.common;

public final class StandardMethodCodec {
    private final StandardMessageCodec messageCodec;

    public StandardMethodCodec(StandardMessageCodec messageCodec) {
        this.messageCodec = messageCodec;
    }
}
