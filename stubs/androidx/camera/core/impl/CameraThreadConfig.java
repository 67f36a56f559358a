// Stand-in for CameraX's CameraThreadConfig (androidx.camera.core.impl.CameraThreadConfig): the camera executor.
package androidx.camera.core.impl;

import java.util.concurrent.Executor;

/**
 * Keeps the camera executor given at construction.
 */
public final class CameraThreadConfig {
    private final Executor cameraExecutor;

    public CameraThreadConfig(Executor cameraExecutor) {
        this.cameraExecutor = cameraExecutor;
    }

    public Executor getCameraExecutor() {
        return cameraExecutor;
    }
}
