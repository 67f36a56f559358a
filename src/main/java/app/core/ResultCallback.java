package app.core;

/**
 * Receives a CallbackResult. Implementations decide what delivery means.
 */
public interface ResultCallback {
    void deliver(androidx.camera.core.SurfaceRequest result);
}
