// Stand-in for io.flutter.plugin.common.BinaryMessenger under the renamed name F6.Messenger. The messenger methods are on
// F6.f_2; io.flutter.plugin.common.BinaryMessenger extends this, so the engine's DartExecutor fits here.
package F6;

public interface Messenger extends F6.f_2 {
}
