package app.core;

/**
 * Receives a SurfaceRequest (CameraX's Preview.SurfaceProvider). Implementations decide what delivery means.
 */
public interface SurfaceRequestCallback {
    void deliver(androidx.camera.core.SurfaceRequest result);
}
