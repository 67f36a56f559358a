// Stand-in for com.google.android.gms.common.api.ResolvableApiException (Play services, as errors.ResolvableStatusException).
package errors;

import com.google.android.gms.common.api.Status;

public class ResolvableStatusException extends api.ResolvableException {
    public ResolvableStatusException(Status status) {
        super(status);
    }
}
