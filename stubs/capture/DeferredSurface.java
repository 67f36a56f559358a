// Stand-in for androidx.camera.core.impl.DeferrableSurface as closed here (as capture.DeferredSurface).
package capture;

public class DeferredSurface {
    public boolean closed;

    public void close() {
        closed = true;
    }
}
