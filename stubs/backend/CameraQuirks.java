// Stand-in for CameraPipe's Camera2 quirks (as backend.CameraQuirks): the parts it is built from.
package backend;

public final class CameraQuirks {
    public final Object cameraCompat;
    public final Object cameraOptions;

    public CameraQuirks(Object cameraCompat, Object cameraOptions) {
        this.cameraCompat = cameraCompat;
        this.cameraOptions = cameraOptions;
    }
}
