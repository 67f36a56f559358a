// Stand-in for CameraX's Logger.isDebugEnabled (androidx.camera.core.Logger); hands on to android.util.Log (no minimum
// log level is set).
package androidx.camera.core;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static boolean isDebugEnabled(String tag) {
        return Log.isLoggable(tag, Log.DEBUG);
    }
}
