// Stand-in for CameraPipe's Camera2 device setup (as backend.CameraDeviceSetup): the parts it is built from.
package backend;

public final class CameraDeviceSetup {
    public final Object displayInfo;
    public final Object captureController;
    public final Object stateHolder;
    public final Object managerWrapper;
    public final Object threads;

    public CameraDeviceSetup(Object displayInfo, Object captureController, Object stateHolder, Object managerWrapper,
            Object threads) {
        this.displayInfo = displayInfo;
        this.captureController = captureController;
        this.stateHolder = stateHolder;
        this.managerWrapper = managerWrapper;
        this.threads = threads;
    }
}
