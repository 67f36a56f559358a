// Stand-in for com.google.firebase.messaging.FirebaseMessaging (Firebase Messaging): its app, context, metadata and
// transport factory provider, getStore(Context) and getSubtype().
package com.google.firebase.messaging;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.inject.Provider;

public class FirebaseMessaging {
    /** No transport factory is installed unless the host sets one. */
    public static Provider transportFactory = () -> null;

    private static Store store;

    public final FirebaseApp firebaseApp;
    public final Context context;
    public final Metadata metadata;

    public FirebaseMessaging(FirebaseApp firebaseApp, Context context, Metadata metadata) {
        this.firebaseApp = firebaseApp;
        this.context = context;
        this.metadata = metadata;
    }

    public static synchronized Store getStore(Context context) {
        if (store == null) {
            store = new Store(context);
        }
        return store;
    }

    public String getSubtype() {
        return "[DEFAULT]".equals(firebaseApp.name) ? "" : firebaseApp.name;
    }
}
