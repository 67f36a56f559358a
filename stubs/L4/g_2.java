// Stand-in for com.google.firebase.FirebaseApp.initializeApp (renamed L4.g_2.h): registers an app under a name.
package L4;

import android.content.Context;

public final class g_2 extends CoreApp {
    private g_2(String name, Context context, AppOptions options) {
        super(name, context, options);
    }

    public static g_2 h(j_2 options, Context context, String name) {
        String normalized = name.trim();
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (APPS) {
            if (APPS.containsKey(normalized)) {
                throw new IllegalStateException("FirebaseApp name " + normalized + " already exists!");
            }
            g_2 app = new g_2(normalized, appContext, options);
            APPS.put(normalized, app);
            return app;
        }
    }
}
