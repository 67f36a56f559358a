// Stand-in for com.google.android.gms.common.api.ResolvableApiException (Play services, as api.ResolvableException).
package api;

import com.google.android.gms.common.api.Status;

public class ResolvableException extends StatusException {
    public ResolvableException(Status status) {
        super(status);
    }
}
