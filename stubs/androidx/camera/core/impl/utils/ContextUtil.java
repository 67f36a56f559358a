// Stand-in for CameraX's ContextUtil (androidx.camera.core.impl.utils.ContextUtil): the application context of a context.
package androidx.camera.core.impl.utils;

import android.content.Context;

public final class ContextUtil {
    public static Context getPersistentApplicationContext(Context context) {
        Context application = context.getApplicationContext();
        return application != null ? application : context;
    }
}
