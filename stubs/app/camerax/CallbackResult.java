// Stand-in for the camera_android_camerax plugin's ResultCompat (as app.camerax.CallbackResult): a value or a failure.
package app.camerax;

public final class CallbackResult {
    public final Object value;
    public final Throwable exception;
    public final boolean isFailure;

    public CallbackResult(Object value, Throwable exception) {
        this.value = value;
        this.exception = exception;
        this.isFailure = exception != null;
    }
}
