// Stand-in for the camera_android_camerax plugin's ResultCompat (io.flutter.plugins.camerax.ResultCompat): a value or a
// failure.
package io.flutter.plugins.camerax;

public final class ResultCompat {
    public final Object value;
    public final Throwable exception;
    public final boolean isFailure;

    public ResultCompat(Object value, Throwable exception) {
        this.value = value;
        this.exception = exception;
        this.isFailure = exception != null;
    }
}
