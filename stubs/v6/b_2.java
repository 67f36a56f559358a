// Stand-in for io.flutter.embedding.engine.FlutterEngine under its R8 name (MainActivity's flutterHost field);
// io.flutter.embedding.engine.FlutterEngine extends it.
package v6;

import app.engine.SessionHolder;
import app.flutter.FlutterHost;

public abstract class b_2 extends FlutterHost {
    protected b_2(SessionHolder session) {
        super(session);
    }
}
