// Stand-in for CameraPipe.ThreadConfig as CameraX builds it (as pipe.CameraExecutorWrapper): the camera executor;
// defaultsMask is the Kotlin default-arguments mask of the other fields.
package pipe;

public final class CameraExecutorWrapper {
    public final P.ExecutorWrapper cameraExecutor;
    public final int defaultsMask;

    public CameraExecutorWrapper(P.ExecutorWrapper cameraExecutor, int defaultsMask) {
        this.cameraExecutor = cameraExecutor;
        this.defaultsMask = defaultsMask;
    }
}
