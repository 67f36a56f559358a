// Stand-in for io.flutter.plugin.common.StandardMessageCodec (no wire format: messages pass as Java objects). It is
// also each renamed codec name of the tree (F6.Codec, messaging.MessageCodec), so a subclass fits every channel.
package io.flutter.plugin.common;

public class StandardMessageCodec implements MessageCodec<Object>, F6.Codec, messaging.MessageCodec {
}
