// Stand-in for androidx.camera.camera2.pipe.CameraPipe (as pipe.CameraPipe): made from its config; the cameras are the device's.
package pipe;

public final class CameraPipe {
    public final CameraConfig config;

    public CameraPipe(CameraConfig config) {
        this.config = config;
    }
}
