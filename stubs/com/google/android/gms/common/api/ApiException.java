// Stand-in for com.google.android.gms.common.api.ApiException (Play services).
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    public final Status mStatus;

    public ApiException(Status status) {
        // Leaves out the status message that the library's exception message adds after the colon.
        super(status.statusCode + ": ");
        this.mStatus = status;
    }
}
