// Stand-in for CameraPipe's Camera2DeviceCloserImpl (androidx.camera.camera2.pipe.compat.Camera2DeviceCloserImpl): the parts
// it is built from.
package androidx.camera.camera2.pipe.compat;

/**
 * Holds only its arguments; CameraPipe's closer also closes camera devices.
 */
public final class Camera2DeviceCloserImpl {
    public final Object threads;
    public final Object camera2Quirks;
    public final Object retryingCameraStateOpener;

    public Camera2DeviceCloserImpl(Object threads, Object camera2Quirks, Object retryingCameraStateOpener) {
        this.threads = threads;
        this.camera2Quirks = camera2Quirks;
        this.retryingCameraStateOpener = retryingCameraStateOpener;
    }
}
