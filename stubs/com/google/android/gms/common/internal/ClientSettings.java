// Stand-in for com.google.android.gms.common.internal.ClientSettings (Play services); only used as a parameter type
// of CardNotificationHelper.buildClientCompat/buildClient, which nothing calls.
package com.google.android.gms.common.internal;

public final class ClientSettings {
}
