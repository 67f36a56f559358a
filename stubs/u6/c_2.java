// Stand-in for io.flutter.embedding.android.FlutterActivity under its R8 name (MainActivity extends it). onCreate
// creates the engine and, before returning, attaches its plugins to this activity and calls
// configureFlutterEngine; onStart sends the initial route (getInitialRoute(), else "/") to Dart as
// flutter/navigation setInitialRoute; onTrimMemory sends {type: memoryPressure} on flutter/system; onDestroy calls
// cleanUpFlutterEngine, detaches the plugins and destroys the engine. g() is getMetaData() under its R8 name;
// engine is the delegate field under the tree's name.
package u6;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.pm.PackageManager;
import android.os.Bundle;

import io.flutter.embedding.android.FlutterActivityAndFragmentDelegate;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

public class c_2 extends Activity {
    public FlutterActivityAndFragmentDelegate engine;
    private boolean initialRouteSent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FlutterEngine flutterEngine = new FlutterEngine(this);
        engine = new FlutterActivityAndFragmentDelegate(flutterEngine);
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
            flutterEngine.session.sendMemoryPressureWarning();
        }
    }

    @Override
    protected void onDestroy() {
        FlutterEngine flutterEngine = getFlutterEngine();
        if (flutterEngine != null) {
            cleanUpFlutterEngine(flutterEngine);
            flutterEngine.getPlugins().detachFromActivity(isChangingConfigurations());
            flutterEngine.destroy();
            engine.host = null;
        }
        super.onDestroy();
    }

    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    public void cleanUpFlutterEngine(FlutterEngine flutterEngine) {
    }

    public FlutterEngine getFlutterEngine() {
        return engine != null ? engine.host : null;
    }

    /** The intent extra "route", else the activity meta-data io.flutter.InitialRoute, else null. */
    public String getInitialRoute() {
        if (getIntent().hasExtra("route")) {
            return getIntent().getStringExtra("route");
        }
        try {
            Bundle metaData = g();
            return metaData != null ? metaData.getString("io.flutter.InitialRoute") : null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    protected Bundle g() throws PackageManager.NameNotFoundException {
        return getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA).metaData;
    }
}
