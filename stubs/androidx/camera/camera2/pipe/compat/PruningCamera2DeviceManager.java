// Stand-in for CameraPipe's PruningCamera2DeviceManager (androidx.camera.camera2.pipe.compat.PruningCamera2DeviceManager):
// the parts it is built from.
package androidx.camera.camera2.pipe.compat;

/**
 * Holds only its arguments; CameraPipe's manager also opens and closes camera devices.
 */
public final class PruningCamera2DeviceManager {
    public final Object permissions;
    public final Object retryingCameraStateOpener;
    public final Object camera2DeviceCloser;
    public final Object camera2ErrorProcessor;
    public final Object threads;

    public PruningCamera2DeviceManager(Object permissions, Object retryingCameraStateOpener, Object camera2DeviceCloser,
            Object camera2ErrorProcessor, Object threads) {
        this.permissions = permissions;
        this.retryingCameraStateOpener = retryingCameraStateOpener;
        this.camera2DeviceCloser = camera2DeviceCloser;
        this.camera2ErrorProcessor = camera2ErrorProcessor;
        this.threads = threads;
    }
}
