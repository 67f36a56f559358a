// Stand-in for io.flutter.plugin.common.MethodChannel.MethodCallHandler under its R8 name. It allows IOException
// (the tree's ChannelCallHandler2 declares it); MethodChannel.MethodCallHandler extends it without the throws.
// The Dart side answers a handler's exception with error("error", message, null), as the engine does.
package io.flutter.plugin.common;

import java.io.IOException;

public interface d_2 {
    void onMethodCall(MethodCall call, MethodChannel.Result result) throws IOException;
}
