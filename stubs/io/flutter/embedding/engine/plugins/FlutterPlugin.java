// Stand-in for io.flutter.embedding.engine.plugins.FlutterPlugin (B6.a_2 is its R8 name). The binding's fields a
// and c are getApplicationContext() and getBinaryMessenger() under their R8 names; getTextureRegistry() is the engine's
// renderer.
package io.flutter.embedding.engine.plugins;

import android.content.Context;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.view.TextureRegistry;

public interface FlutterPlugin {
    void onAttachedToEngine(FlutterPluginBinding binding);

    void onDetachedFromEngine(FlutterPluginBinding binding);

    final class FlutterPluginBinding {
        public final Context a;
        public final BinaryMessenger c;
        private final TextureRegistry textureRegistry;

        public FlutterPluginBinding(Context applicationContext, BinaryMessenger binaryMessenger) {
            this(applicationContext, binaryMessenger, null);
        }

        public FlutterPluginBinding(Context applicationContext, BinaryMessenger binaryMessenger, TextureRegistry textureRegistry) {
            this.a = applicationContext;
            this.c = binaryMessenger;
            this.textureRegistry = textureRegistry;
        }

        public Context getApplicationContext() {
            return a;
        }

        public BinaryMessenger getBinaryMessenger() {
            return c;
        }

        public TextureRegistry getTextureRegistry() {
            return textureRegistry;
        }
    }
}
