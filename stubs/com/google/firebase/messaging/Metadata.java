// Stand-in for com.google.firebase.messaging.Metadata (Firebase Messaging): the app's version code.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.pm.PackageManager;

public final class Metadata {
    private final Context context;

    public Metadata(Context context) {
        this.context = context;
    }

    public synchronized String getAppVersion() {
        try {
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
