// Stand-in for CameraPipe's Camera2CameraOpener (androidx.camera.camera2.pipe.compat.Camera2CameraOpener): the parts it is
// built from.
package androidx.camera.camera2.pipe.compat;

public final class Camera2CameraOpener {
    public final Object cameraManager;
    public final Object threads;

    public Camera2CameraOpener(Object cameraManager, Object threads) {
        this.cameraManager = cameraManager;
        this.threads = threads;
    }
}
