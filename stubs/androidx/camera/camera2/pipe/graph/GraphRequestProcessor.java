// Stand-in for CameraPipe's GraphRequestProcessor (androidx.camera.camera2.pipe.graph.GraphRequestProcessor): the camera
// is the device's, so aborting captures and stopping the repeating request are only counted.
package androidx.camera.camera2.pipe.graph;

public final class GraphRequestProcessor {
    public int abortCapturesCalls;
    public int stopRepeatingCalls;

    public void abortCaptures() {
        abortCapturesCalls++;
    }

    public void stopRepeating() {
        stopRepeatingCalls++;
    }
}
