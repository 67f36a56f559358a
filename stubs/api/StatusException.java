// Stand-in for com.google.android.gms.common.api.ApiException (Play services, as api.StatusException).
package api;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {
    public final Status status;

    public StatusException(Status status) {
        super(status.n + ": ");
        this.status = status;
    }
}
