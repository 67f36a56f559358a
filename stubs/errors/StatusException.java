// Stand-in for com.google.android.gms.common.api.ApiException (Play services, as errors.StatusException).
package errors;

import com.google.android.gms.common.api.Status;

public class StatusException extends api.StatusException {
    public StatusException(Status status) {
        super(status);
    }
}
