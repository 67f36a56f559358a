// Stand-in for io.flutter.embedding.android.FlutterActivity (MainActivity extends it). onCreate
// creates the engine and, before returning, attaches its plugins to this activity and calls
// configureFlutterEngine; onStart sends the initial route (getInitialRoute(), else "/") to Dart as
// flutter/navigation setInitialRoute; onTrimMemory sends {type: memoryPressure} on flutter/system; onDestroy calls
// cleanUpFlutterEngine, detaches the plugins and destroys the engine. The delegate field is public here (protected
// in Flutter) because the tree reads it outside a subclass.
package io.flutter.embedding.android;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.pm.PackageManager;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

public class FlutterActivity extends Activity {
    public FlutterActivityAndFragmentDelegate delegate;
    private boolean initialRouteSent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FlutterEngine flutterEngine = new FlutterEngine(this);
        delegate = new FlutterActivityAndFragmentDelegate(flutterEngine);
        flutterEngine.getPlugins().attachToActivity(this);
        configureFlutterEngine(flutterEngine);
    }

    @Override
    protected void onStart() {
        super.onStart();
        FlutterEngine flutterEngine = getFlutterEngine();
        if (flutterEngine != null && !initialRouteSent) {
            initialRouteSent = true;
            String route = getInitialRoute();
            new MethodChannel(flutterEngine.getDartExecutor(), "flutter/navigation")
                    .invokeMethod("setInitialRoute", route != null ? route : "/", null);
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        FlutterEngine flutterEngine = getFlutterEngine();
        if (flutterEngine != null && level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW) {
            flutterEngine.getSystemChannel().sendMemoryPressureWarning();
        }
    }

    @Override
    protected void onDestroy() {
        FlutterEngine flutterEngine = getFlutterEngine();
        if (flutterEngine != null) {
            cleanUpFlutterEngine(flutterEngine);
            flutterEngine.getPlugins().detachFromActivity(isChangingConfigurations());
            flutterEngine.destroy();
            delegate.flutterEngine = null;
        }
        super.onDestroy();
    }

    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    public void cleanUpFlutterEngine(FlutterEngine flutterEngine) {
    }

    public FlutterEngine getFlutterEngine() {
        return delegate != null ? delegate.flutterEngine : null;
    }

    /** The intent extra "route", else the activity meta-data io.flutter.InitialRoute, else null. */
    public String getInitialRoute() {
        if (getIntent().hasExtra("route")) {
            return getIntent().getStringExtra("route");
        }
        try {
            Bundle metaData = getMetaData();
            return metaData != null ? metaData.getString("io.flutter.InitialRoute") : null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    protected Bundle getMetaData() throws PackageManager.NameNotFoundException {
        return getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA).metaData;
    }
}
