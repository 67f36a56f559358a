// Stand-in for io.flutter.plugin.common.MessageCodec under the renamed name messaging.MessageCodec (no wire
// codec); io.flutter.plugin.common.StandardMessageCodec implements it.
package messaging;

public interface MessageCodec extends io.flutter.plugin.common.MessageCodec<Object> {
}
