// Stand-in for com.google.firebase.FirebaseApp (renamed L4.CoreApp): the apps of this process by name, each with
// its context, options and component instances by type.
package L4;

import android.content.Context;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class CoreApp extends app.AppInstance {
    static final Map<String, CoreApp> APPS = new LinkedHashMap<>();

    public final Context context;
    public final AppOptions options;
    public final Map<Class<?>, Object> components = new HashMap<>();

    protected CoreApp(String name, Context context, AppOptions options) {
        super(name);
        this.context = context;
        this.options = options;
    }

    public static CoreApp getInstance() {
        synchronized (APPS) {
            CoreApp app = APPS.get("[DEFAULT]");
            if (app == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
            }
            return app;
        }
    }

    public void checkNotDeleted() {
        ensureActive();
    }
}
