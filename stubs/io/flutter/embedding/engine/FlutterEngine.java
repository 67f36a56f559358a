// Stand-in for io.flutter.embedding.engine.FlutterEngine: no Dart VM; a messenger (DartExecutor, whose
// getDartSide() is the Dart end), the flutter/system channel (getSystemChannel()), a plugin registry and a texture
// renderer.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.embedding.engine.renderer.FlutterRenderer;
import io.flutter.embedding.engine.systemchannels.SystemChannel;

public class FlutterEngine {
    private final DartExecutor dartExecutor;
    private final FlutterRenderer renderer = new FlutterRenderer();
    private final PluginRegistry plugins;
    private final SystemChannel systemChannel;

    public FlutterEngine(Context context) {
        this(context, new DartExecutor());
    }

    private FlutterEngine(Context context, DartExecutor dartExecutor) {
        this.systemChannel = new SystemChannel(dartExecutor);
        this.dartExecutor = dartExecutor;
        this.plugins = new PluginRegistry(context.getApplicationContext(), dartExecutor, renderer);
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public PluginRegistry getPlugins() {
        return plugins;
    }

    public FlutterRenderer getRenderer() {
        return renderer;
    }

    public SystemChannel getSystemChannel() {
        return systemChannel;
    }

    /** Detaches and removes every plugin. */
    public void destroy() {
        plugins.removeAll();
    }
}
