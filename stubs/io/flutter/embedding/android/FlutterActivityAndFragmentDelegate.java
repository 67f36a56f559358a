// Stand-in for io.flutter.embedding.android.FlutterActivityAndFragmentDelegate, reached as FlutterActivity's
// renamed field engine: host is its flutterEngine under the tree's name (null once the activity is destroyed).
package io.flutter.embedding.android;

import io.flutter.embedding.engine.FlutterEngine;

public final class FlutterActivityAndFragmentDelegate {
    public FlutterEngine host;

    public FlutterActivityAndFragmentDelegate(FlutterEngine host) {
        this.host = host;
    }
}
