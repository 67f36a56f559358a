// Stand-in for io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin (renamed L6.e): its context (n) and the
// auth domains by app name (p).
package L6;

import android.content.Context;

import java.util.HashMap;

public final class e {
    public static final HashMap p = new HashMap();

    public Context n;

    public e(Context context) {
        this.n = context;
    }
}
