// Stand-in for a Flutter plugin's main-thread MethodChannel.Result wrapper (a plugin's MethodResultWrapper; the plugin
// and its package are not known, t5 is the package R8 gave it): methodResult is the wrapped result.
package t5;

import io.flutter.plugin.common.MethodChannel;

public final class MethodResultWrapper {
    public final MethodChannel.Result methodResult;

    public MethodResultWrapper(MethodChannel.Result methodResult) {
        this.methodResult = methodResult;
    }
}
