// Stand-in for com.google.android.datatransport.runtime.logging.Logging (as logging.Logging): tagged debug logs.
package logging;

import android.util.Log;

public final class Logging {
    public static String tag(String tag) {
        return "TRuntime." + tag;
    }

    public static void log(String tag, String format, Object arg) {
        String fullTag = tag(tag);
        if (Log.isLoggable(fullTag, Log.DEBUG)) {
            Log.d(fullTag, String.format(format, arg));
        }
    }
}
