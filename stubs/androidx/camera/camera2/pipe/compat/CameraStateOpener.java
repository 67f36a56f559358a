// Stand-in for CameraPipe's CameraStateOpener (androidx.camera.camera2.pipe.compat.CameraStateOpener): the parts it is
// built from.
package androidx.camera.camera2.pipe.compat;

/**
 * Holds only its arguments; CameraPipe's CameraStateOpener also opens the camera device.
 */
public final class CameraStateOpener {
    public final Object cameraOpener;
    public final Object camera2MetadataProvider;
    public final Object cameraErrorListener;
    public final Object camera2Quirks;
    public final Object timeSource;
    public final Object cameraInteropConfig;
    public final Object threads;

    public CameraStateOpener(Object cameraOpener, Object camera2MetadataProvider, Object cameraErrorListener,
            Object camera2Quirks, Object timeSource, Object cameraInteropConfig, Object threads) {
        this.cameraOpener = cameraOpener;
        this.camera2MetadataProvider = camera2MetadataProvider;
        this.cameraErrorListener = cameraErrorListener;
        this.camera2Quirks = camera2Quirks;
        this.timeSource = timeSource;
        this.cameraInteropConfig = cameraInteropConfig;
        this.threads = threads;
    }
}
