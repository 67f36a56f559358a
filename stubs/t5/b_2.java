// Stand-in for a Flutter plugin's main-thread MethodChannel.Result wrapper (renamed t5.b_2); a is the wrapped result.
package t5;

public final class b_2 {
    public final io.flutter.plugin.common.MethodChannel.Result a;

    public b_2(io.flutter.plugin.common.MethodChannel.Result result) {
        this.a = result;
    }
}
