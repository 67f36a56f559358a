// Stand-in for the engine's plugin registry (io.flutter.embedding.engine.plugins.PluginRegistry with its
// activity control). add calls onAttachedToEngine and, for an ActivityAware plugin while an activity is
// attached, onAttachedToActivity; remove and the activity detach make the matching detach calls.
package io.flutter.embedding.engine.plugins;

import android.app.Activity;
import android.content.Context;

import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.view.TextureRegistry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A final class here, whereas the engine's PluginRegistry is an interface that its plugin
 * connection registry implements.
 */
public final class PluginRegistry {
    private final Map<Class<? extends FlutterPlugin>, FlutterPlugin> plugins = new LinkedHashMap<>();
    private final FlutterPlugin.FlutterPluginBinding binding;
    private ActivityPluginBinding activityBinding;

    public PluginRegistry(Context applicationContext, BinaryMessenger messenger) {
        this(applicationContext, messenger, null);
    }

    public PluginRegistry(Context applicationContext, BinaryMessenger messenger, TextureRegistry textureRegistry) {
        this.binding = new FlutterPlugin.FlutterPluginBinding(applicationContext, messenger, textureRegistry);
    }

    /** A second plugin of the same class is ignored, as in the engine. */
    public void add(FlutterPlugin plugin) {
        if (has(plugin.getClass())) {
            return;
        }
        plugins.put(plugin.getClass(), plugin);
        plugin.onAttachedToEngine(binding);
        if (activityBinding != null && plugin instanceof ActivityAware) {
            ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
        }
    }

    public boolean has(Class<? extends FlutterPlugin> pluginClass) {
        return plugins.containsKey(pluginClass);
    }

    public FlutterPlugin get(Class<? extends FlutterPlugin> pluginClass) {
        return plugins.get(pluginClass);
    }

    public void remove(Class<? extends FlutterPlugin> pluginClass) {
        FlutterPlugin plugin = plugins.remove(pluginClass);
        if (plugin == null) {
            return;
        }
        if (activityBinding != null && plugin instanceof ActivityAware) {
            ((ActivityAware) plugin).onDetachedFromActivity();
        }
        plugin.onDetachedFromEngine(binding);
    }

    public void removeAll() {
        for (Class<? extends FlutterPlugin> pluginClass : new ArrayList<>(plugins.keySet())) {
            remove(pluginClass);
        }
    }

    /**
     * Unlike the engine, this always calls onAttachedToActivity, even after a config-change
     * detach, where the engine calls onReattachedToActivityForConfigChanges instead. It also does
     * not detach an already attached activity first.
     */
    public void attachToActivity(Activity activity) {
        activityBinding = new ActivityPluginBinding(activity);
        for (FlutterPlugin plugin : new ArrayList<>(plugins.values())) {
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
            }
        }
    }

    /** forConfigChanges picks onDetachedFromActivityForConfigChanges over onDetachedFromActivity. */
    public void detachFromActivity(boolean forConfigChanges) {
        if (activityBinding == null) {
            return;
        }
        for (FlutterPlugin plugin : new ArrayList<>(plugins.values())) {
            if (plugin instanceof ActivityAware) {
                if (forConfigChanges) {
                    ((ActivityAware) plugin).onDetachedFromActivityForConfigChanges();
                } else {
                    ((ActivityAware) plugin).onDetachedFromActivity();
                }
            }
        }
        activityBinding = null;
    }
}
