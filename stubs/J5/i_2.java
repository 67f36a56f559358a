// Stand-in for a Flutter plugin's main-thread MethodChannel.Result wrapper (renamed J5.i_2); a is the wrapped result.
package J5;

public final class i_2 {
    public final io.flutter.plugin.common.a_2 a;

    public i_2(io.flutter.plugin.common.a_2 result) {
        this.a = result;
    }
}
