// Stand-in for io.flutter.embedding.engine.FlutterEngine: no Dart VM; a messenger (DartExecutor, whose
// getDartSide() is the Dart end), the flutter/system channel (session), a plugin registry and a texture renderer.
// It is also v6.b_2 and app.flutter.FlutterHost, the tree's names for it.
package io.flutter.embedding.engine;

import android.content.Context;

import app.engine.SessionHolder;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.embedding.engine.renderer.FlutterRenderer;

public class FlutterEngine extends v6.b_2 {
    private final DartExecutor dartExecutor;
    private final FlutterRenderer renderer = new FlutterRenderer();
    private final PluginRegistry plugins;

    public FlutterEngine(Context context) {
        this(context, new DartExecutor());
    }

    private FlutterEngine(Context context, DartExecutor dartExecutor) {
        super(new SessionHolder(dartExecutor));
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

    /** Detaches and removes every plugin. */
    public void destroy() {
        plugins.removeAll();
    }
}
