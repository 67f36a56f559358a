// Stand-in for io.flutter.embedding.engine.FlutterEngine under the renamed name app.flutter.FlutterHost: the part
// the tree reads, the system channel as session. io.flutter.embedding.engine.FlutterEngine extends it (via v6.b_2).
package app.flutter;

import app.engine.SessionHolder;

public abstract class FlutterHost {
    public final SessionHolder session;

    protected FlutterHost(SessionHolder session) {
        this.session = session;
    }
}
