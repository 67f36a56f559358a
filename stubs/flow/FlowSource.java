// Stand-in for CameraPipe's camera-events source (as flow.FlowSource): the parts it is built from.
package flow;

public final class FlowSource {
    public final Object cameraManager;
    public final Object threads;

    public FlowSource(Object cameraManager, Object threads) {
        this.cameraManager = cameraManager;
        this.threads = threads;
    }
}
