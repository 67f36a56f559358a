// Stand-in for com.google.firebase.messaging.FirebaseMessaging (Firebase Messaging), members under their R8 names:
// a = app, b = context, i = metadata, d(Context) = getStore, e() = getSubtype, m = transport factory provider.
package com.google.firebase.messaging;

import android.content.Context;

import app.AppInstance;
import messaging.TokenStore;

public class FirebaseMessaging {
    /** No transport factory is installed unless the host sets one. */
    public static inject.Provider m = () -> null;

    private static TokenStore store;

    public final AppInstance a;
    public final Context b;
    public final Metadata i;

    public FirebaseMessaging(AppInstance app, Context context, Metadata metadata) {
        this.a = app;
        this.b = context;
        this.i = metadata;
    }

    public static synchronized TokenStore d(Context context) {
        if (store == null) {
            store = new TokenStore(context);
        }
        return store;
    }

    public String e() {
        return "[DEFAULT]".equals(a.name) ? "" : a.name;
    }
}
