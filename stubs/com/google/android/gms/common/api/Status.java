// Stand-in for com.google.android.gms.common.api.Status (Play services), fields under their R8 names:
// n = status code, p = resolution.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public final class Status {
    public final int n;
    public final PendingIntent p;

    public Status(int statusCode, PendingIntent resolution) {
        this.n = statusCode;
        this.p = resolution;
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + n + ", resolution=" + p + "}";
    }
}
