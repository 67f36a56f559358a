// Stand-in for androidx.camera.core.Logger (as logging.Logs): debug and warning logs.
package logging;

import android.util.Log;

public final class Logs {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
