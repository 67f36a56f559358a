package allerix;

/** Failure of a vault operation, carrying its {@link ErrorCode}. */
public final class VaultException extends RuntimeException {

    /**
     * The exception has no message, so callers read the failure from this code.
     */
    public final ErrorCode error;

    public VaultException(final ErrorCode error) {
        this.error = error;
    }
}
