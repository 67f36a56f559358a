// Stand-in for com.google.android.gms.common.api.GoogleApiClient (Play services): only its ConnectionCallbacks and
// OnConnectionFailedListener, used as types.
package com.google.android.gms.common.api;

public final class GoogleApiClient {
    public interface ConnectionCallbacks extends com.google.android.gms.common.api.internal.ConnectionCallbacks {
    }

    public interface OnConnectionFailedListener
            extends com.google.android.gms.common.api.internal.OnConnectionFailedListener {
    }
}
