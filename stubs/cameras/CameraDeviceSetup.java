// Stand-in for CameraPipe's camera device manager (as cameras.CameraDeviceSetup): its processing queue.
package cameras;

public final class CameraDeviceSetup {
    public final queues.CameraFactoryParams processingQueue;

    public CameraDeviceSetup(queues.CameraFactoryParams processingQueue) {
        this.processingQueue = processingQueue;
    }
}
