// Stand-in for the parameters of CameraX camera-pipe integration's CameraFactoryAdapter (as params.CameraFactoryParams).
package params;

public final class CameraFactoryParams {
    public Object context;
    public Object executorConfig;
    public Object cameraPipe;
    public Object camera2InteropCallbacks;
    public Object cameraCoordinator;
    public Object cameraFlowSource;
}
