/*
 * A checked exception that carries only a message string.
 */
package app.core;

public class ValidationException extends Exception {
    public ValidationException(String message) {
        super(message);
    }
}
