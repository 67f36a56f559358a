// Stand-in for io.flutter.plugin.common.BinaryMessenger under the renamed name k.i_2. The messenger methods are on
// F6.f_2; io.flutter.plugin.common.BinaryMessenger extends this, so the engine's DartExecutor fits here.
package k;

public interface i_2 extends F6.f_2 {
}
