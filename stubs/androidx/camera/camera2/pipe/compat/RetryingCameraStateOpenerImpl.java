// Stand-in for CameraPipe's RetryingCameraStateOpenerImpl (androidx.camera.camera2.pipe.compat.RetryingCameraStateOpenerImpl):
// the parts it is built from.
package androidx.camera.camera2.pipe.compat;

/**
 * Holds only its arguments; CameraPipe's opener also opens the camera and retries failed opens
 * until its timeout.
 */
public final class RetryingCameraStateOpenerImpl {
    public final Object cameraStateOpener;
    public final Object cameraErrorListener;
    public final Object cameraAvailabilityMonitor;
    public final Object timeSource;
    public final Object devicePolicyManager;
    public final Object audioRestrictionController;
    public final Object cameraInteropConfig;
    public final Object threads;

    public RetryingCameraStateOpenerImpl(Object cameraStateOpener, Object cameraErrorListener,
            Object cameraAvailabilityMonitor, Object timeSource, Object devicePolicyManager,
            Object audioRestrictionController, Object cameraInteropConfig, Object threads) {
        this.cameraStateOpener = cameraStateOpener;
        this.cameraErrorListener = cameraErrorListener;
        this.cameraAvailabilityMonitor = cameraAvailabilityMonitor;
        this.timeSource = timeSource;
        this.devicePolicyManager = devicePolicyManager;
        this.audioRestrictionController = audioRestrictionController;
        this.cameraInteropConfig = cameraInteropConfig;
        this.threads = threads;
    }
}
