// Stand-in for com.google.firebase.FirebaseApp: the apps of this process by name, each with its context, options
// and component instances by type (components stands for the component runtime that get(Class) reads).
package com.google.firebase;

import android.content.Context;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseApp {
    static final Map<String, FirebaseApp> INSTANCES = new LinkedHashMap<>();

    public final String name;
    public boolean deleted;
    public final Context applicationContext;
    public final FirebaseOptions options;
    public final Map<Class<?>, Object> components = new HashMap<>();

    protected FirebaseApp(Context applicationContext, String name, FirebaseOptions options) {
        this.name = name;
        this.applicationContext = applicationContext;
        this.options = options;
    }

    public static FirebaseApp getInstance() {
        synchronized (INSTANCES) {
            FirebaseApp app = INSTANCES.get("[DEFAULT]");
            if (app == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
            }
            return app;
        }
    }

    /** Registers an app under a name. */
    public static FirebaseApp initializeApp(Context context, FirebaseOptions options, String name) {
        String normalized = name.trim();
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (INSTANCES) {
            if (INSTANCES.containsKey(normalized)) {
                throw new IllegalStateException("FirebaseApp name " + normalized + " already exists!");
            }
            // Unlike the library, no component runtime is built here, so components starts empty
            // until the host fills it.
            FirebaseApp app = new FirebaseApp(appContext, normalized, options);
            INSTANCES.put(normalized, app);
            return app;
        }
    }

    public void checkNotDeleted() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
