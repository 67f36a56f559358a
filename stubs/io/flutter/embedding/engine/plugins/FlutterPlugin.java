// Stand-in for io.flutter.embedding.engine.plugins.FlutterPlugin (B6.a_2 is its R8 name). The binding's fields a
// and c are getApplicationContext() and getBinaryMessenger() under their R8 names.
package io.flutter.embedding.engine.plugins;

import android.content.Context;

import io.flutter.plugin.common.BinaryMessenger;

public interface FlutterPlugin {
    void onAttachedToEngine(FlutterPluginBinding binding);

    void onDetachedFromEngine(FlutterPluginBinding binding);

    final class FlutterPluginBinding {
        public final Context a;
        public final BinaryMessenger c;

        public FlutterPluginBinding(Context applicationContext, BinaryMessenger binaryMessenger) {
            this.a = applicationContext;
            this.c = binaryMessenger;
        }

        public Context getApplicationContext() {
            return a;
        }

        public BinaryMessenger getBinaryMessenger() {
            return c;
        }
    }
}
