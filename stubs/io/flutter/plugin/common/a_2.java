// Stand-in for io.flutter.plugin.common.MethodChannel.Result under its R8 name (b = success, c = notImplemented,
// d = error). MethodChannel.Result extends it, so every Result can be passed where an a_2 is expected.
package io.flutter.plugin.common;

public interface a_2 {
    void b(Object result);

    void c();

    void d(String errorCode, String errorMessage, Object errorDetails);
}
