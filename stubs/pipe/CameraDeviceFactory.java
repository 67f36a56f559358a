// Stand-in for CameraPipe's backend config as CameraX builds it (as pipe.CameraDeviceFactory): internal backend,
// interop callbacks and interop executors.
package pipe;

public final class CameraDeviceFactory {
    public final Object backend;
    public final Object interopCallbacks;
    public final Object interopExecutors;

    public CameraDeviceFactory(Object backend, Object interopCallbacks, Object interopExecutors) {
        this.backend = backend;
        this.interopCallbacks = interopCallbacks;
        this.interopExecutors = interopExecutors;
    }
}
