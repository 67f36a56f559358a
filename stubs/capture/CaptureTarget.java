// Stand-in for a CameraPipe capture target (as capture.CaptureTarget): its key.
package capture;

public final class CaptureTarget {
    public final Object key;

    public CaptureTarget(Object key) {
        this.key = key;
    }
}
