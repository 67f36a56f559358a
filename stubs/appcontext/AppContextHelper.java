// Stand-in for CameraX's ContextUtil (as appcontext.AppContextHelper): the application context of a context.
package appcontext;

import android.content.Context;

public final class AppContextHelper {
    public static Context getPersistentApplicationContext(Context context) {
        Context application = context.getApplicationContext();
        return application != null ? application : context;
    }
}
