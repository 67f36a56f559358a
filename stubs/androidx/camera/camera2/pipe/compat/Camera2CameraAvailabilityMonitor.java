// Stand-in for CameraPipe's Camera2CameraAvailabilityMonitor (androidx.camera.camera2.pipe.compat): its camera manager,
// threads, CameraPipe job and available-camera flow.
package androidx.camera.camera2.pipe.compat;

public final class Camera2CameraAvailabilityMonitor {
    public Object cameraManager;
    public Object threads;
    public Object cameraPipeJob;
    public Object availableCameraFlow;
}
