// Stand-in for com.google.android.datatransport.runtime.logging.Logging: tagged debug logs.
package com.google.android.datatransport.runtime.logging;

import android.util.Log;

public final class Logging {
    public static String getTag(String tag) {
        return "TRuntime." + tag;
    }

    public static void d(String tag, String format, Object arg) {
        String fullTag = getTag(tag);
        if (Log.isLoggable(fullTag, Log.DEBUG)) {
            Log.d(fullTag, String.format(format, arg));
        }
    }
}
