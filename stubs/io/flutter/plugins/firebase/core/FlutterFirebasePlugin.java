// Stand-in for io.flutter.plugins.firebase.core.FlutterFirebasePlugin (firebase_core plugin): its shared thread pool.
package io.flutter.plugins.firebase.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public interface FlutterFirebasePlugin {
    ExecutorService cachedThreadPool = Executors.newCachedThreadPool();
}
