// Stand-in for io.flutter.embedding.engine.plugins.FlutterPlugin under its R8 name.
package B6;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

public interface a_2 extends FlutterPlugin {
}
