// Stand-in for com.google.android.gms.common.api.internal.OnConnectionFailedListener (Play services); only used as a
// type.
package com.google.android.gms.common.api.internal;

public interface OnConnectionFailedListener {
}
