package allerix;

/** Why a vault operation failed; {@link #code} is the error code sent to Dart. */
public enum ErrorCode {
    CONFLICT("conflict"),
    CAPACITY_EXCEEDED("capacity_exceeded"),
    INVALID_ARGUMENT("invalid_argument"),
    UNAVAILABLE("unavailable");

    public final String code;

    ErrorCode(final String code) {
        this.code = code;
    }
}
