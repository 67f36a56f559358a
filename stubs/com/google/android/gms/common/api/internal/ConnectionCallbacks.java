// Stand-in for com.google.android.gms.common.api.internal.ConnectionCallbacks (Play services); only used as a type.
package com.google.android.gms.common.api.internal;

public interface ConnectionCallbacks {
}
