// Stand-in for io.flutter.embedding.engine.plugins.activity.ActivityAware under its R8 name.
package C6;

import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

public interface a_2 {
    void onAttachedToActivity(ActivityPluginBinding binding);

    void onDetachedFromActivityForConfigChanges();

    void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding);

    void onDetachedFromActivity();
}
