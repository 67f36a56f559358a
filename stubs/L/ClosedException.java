// Stand-in for androidx.camera.core.impl.DeferrableSurface.SurfaceClosedException (renamed L.ClosedException).
package L;

public final class ClosedException extends Exception {
    public ClosedException(String message) {
        super(message);
    }
}
