package payload;

/** A notification-preview payload that is not in its one accepted form. */
public class PayloadFormatException extends Exception {
}
