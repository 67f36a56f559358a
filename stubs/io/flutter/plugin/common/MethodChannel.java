// Stand-in for io.flutter.plugin.common.MethodChannel (in-process, no codec). b(...) is setMethodCallHandler
// under its R8 name.
package io.flutter.plugin.common;

public class MethodChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(d_2 handler) {
        messenger.setMessageHandler(name, handler);
    }

    public void b(d_2 handler) {
        setMethodCallHandler(handler);
    }

    /** Android to Dart; the Dart side records the call and answers callback with success(null). */
    public void invokeMethod(String method, Object arguments, Result callback) {
        messenger.send(name, method, arguments, callback == null ? null : callback::success);
    }

    public interface Result extends a_2 {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();

        @Override
        default void b(Object result) {
            success(result);
        }

        @Override
        default void c() {
            notImplemented();
        }

        @Override
        default void d(String errorCode, String errorMessage, Object errorDetails) {
            error(errorCode, errorMessage, errorDetails);
        }
    }

    public interface MethodCallHandler extends d_2 {
        @Override
        void onMethodCall(MethodCall call, Result result);
    }
}
