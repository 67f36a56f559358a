// Stand-in for io.flutter.embedding.android.FlutterActivityAndFragmentDelegate, reached as FlutterActivity's field
// delegate: flutterEngine is its engine (null once the activity is destroyed).
package io.flutter.embedding.android;

import io.flutter.embedding.engine.FlutterEngine;

public final class FlutterActivityAndFragmentDelegate {
    public FlutterEngine flutterEngine;

    public FlutterActivityAndFragmentDelegate(FlutterEngine flutterEngine) {
        this.flutterEngine = flutterEngine;
    }
}
