// Stand-in for io.flutter.plugin.common.MethodChannel.MethodCallHandler under its R8 name; MethodChannel.MethodCallHandler
// extends it. The Dart side answers a handler's exception with error("error", message, null), as the engine does.
package io.flutter.plugin.common;

public interface d_2 {
    void onMethodCall(MethodCall call, MethodChannel.Result result);
}
