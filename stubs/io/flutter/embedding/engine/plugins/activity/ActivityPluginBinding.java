// Stand-in for io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding; g() is getActivity() under its
// R8 name.
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;

public final class ActivityPluginBinding {
    private final Activity activity;

    public ActivityPluginBinding(Activity activity) {
        this.activity = activity;
    }

    public Activity g() {
        return activity;
    }
}
