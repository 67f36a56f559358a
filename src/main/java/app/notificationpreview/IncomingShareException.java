package app.notificationpreview;

/**
 * A refused incoming-share operation; code is the error code Dart gets (owner_changed,
 * invalid_arguments, share_unavailable, or a stored queue error).
 */
public final class IncomingShareException extends RuntimeException {
    public final String code;

    public IncomingShareException(String code) {
        super(code);
        this.code = code;
    }
}
