// Stand-in for com.google.android.gms.common.api.ResolvableApiException (Play services).
package com.google.android.gms.common.api;

public class ResolvableApiException extends ApiException {
    public ResolvableApiException(Status status) {
        super(status);
    }
}
