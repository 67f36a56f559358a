// Stand-in for CameraPipe's Log.isDebugLoggable (renamed app.logging.LogUtils); hands on to android.util.Log.
package app.logging;

import android.util.Log;

public final class LogUtils {
    private LogUtils() {
    }

    public static boolean isDebugLoggable(String tag) {
        return Log.isLoggable(tag, Log.DEBUG);
    }
}
