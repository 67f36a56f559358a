// Stand-in for com.google.android.gms.common.api.Api (Play services): only Api.Client, used as a type.
package com.google.android.gms.common.api;

public final class Api {
    public interface Client {
    }
}
