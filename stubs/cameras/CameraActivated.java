// Stand-in for CameraPipe's camera-activated event (as cameras.CameraActivated).
package cameras;

public final class CameraActivated {
    public final ActiveCamera camera;

    public CameraActivated(ActiveCamera camera) {
        this.camera = camera;
    }
}
