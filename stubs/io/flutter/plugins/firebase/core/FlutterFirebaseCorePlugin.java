// Stand-in for io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin: its application context and the custom
// auth domains by app name.
package io.flutter.plugins.firebase.core;

import android.content.Context;

import java.util.HashMap;

public final class FlutterFirebaseCorePlugin {
    public static final HashMap customAuthDomain = new HashMap();

    public Context applicationContext;

    public FlutterFirebaseCorePlugin(Context context) {
        this.applicationContext = context;
    }
}
