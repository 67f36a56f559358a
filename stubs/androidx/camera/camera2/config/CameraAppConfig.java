// Stand-in for CameraX's CameraAppConfig (androidx.camera.camera2.config.CameraAppConfig): the parts of the app component.
package androidx.camera.camera2.config;

public final class CameraAppConfig {
    public Object context;
    public Object cameraThreadConfig;
    public Object cameraPipe;
    public Object camera2InteropCallbacks;
    public Object cameraCoordinator;
    public Object cameraXConfig;
}
