// Stand-in for io.flutter.plugin.common.BinaryMessenger under the renamed name messaging.ChannelMessenger. The messenger methods are on
// F6.f_2; io.flutter.plugin.common.BinaryMessenger extends this, so the engine's DartExecutor fits here.
package messaging;

public interface ChannelMessenger extends F6.f_2 {
}
