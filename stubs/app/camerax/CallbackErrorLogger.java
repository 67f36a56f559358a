// Stand-in for the camera_android_camerax plugin's callback failure reporting (as app.camerax.CallbackErrorLogger).
package app.camerax;

import android.util.Log;

public final class CallbackErrorLogger {
    public static void logError(String methodName, Throwable error) {
        Log.e("ProxyApiRegistrar", "Failed to call " + methodName, error);
    }
}
