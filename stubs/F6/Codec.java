// Stand-in for io.flutter.plugin.common.MessageCodec under the renamed name F6.Codec (no wire codec);
// io.flutter.plugin.common.StandardMessageCodec implements it.
package F6;

public interface Codec extends io.flutter.plugin.common.MessageCodec<Object> {
}
