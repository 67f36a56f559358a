// Stand-in for CameraPipe's camera state holder (as backend.CameraStateHolder): the parts it is built from.
package backend;

public final class CameraStateHolder {
    public final Object threads;
    public final Object cameraQuirks;
    public final Object captureController;

    public CameraStateHolder(Object threads, Object cameraQuirks, Object captureController) {
        this.threads = threads;
        this.cameraQuirks = cameraQuirks;
        this.captureController = captureController;
    }
}
