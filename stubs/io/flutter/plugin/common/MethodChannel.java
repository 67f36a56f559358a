// Stand-in for io.flutter.plugin.common.MethodChannel (in-process, no codec).
package io.flutter.plugin.common;

public class MethodChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMessageHandler(name, handler);
    }

    /** Android to Dart; the Dart side records the call and answers callback with success(null). */
    public void invokeMethod(String method, Object arguments, Result callback) {
        messenger.send(name, method, arguments, callback == null ? null : callback::success);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    /** The Dart side answers a handler's exception with error("error", message, null), as the engine does. */
    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }
}
