// Stand-in for io.flutter.plugin.common.StandardMessageCodec (no wire format: messages pass as Java objects).
package io.flutter.plugin.common;

public class StandardMessageCodec implements MessageCodec<Object> {
}
