// Stand-in for CameraX's CameraFactoryAdapter (androidx.camera.camera2.adapter.CameraFactoryAdapter): its lazy
// CameraPipe, camera coordinator and CameraX config.
package androidx.camera.camera2.adapter;

public final class CameraFactoryAdapter {
    public Object lazyCameraPipe;
    public Object cameraCoordinator;
    public Object cameraXConfig;
}
