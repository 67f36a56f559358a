// Stand-in for androidx.camera.core.impl.DeferrableSurface's use count (renamed L.RefCounted): retain and release.
package L;

public class RefCounted {
    public int useCount;
    public boolean closed;

    public synchronized void retain() throws ClosedException {
        if (closed) {
            throw new ClosedException("DeferrableSurface already closed.");
        }
        useCount++;
    }

    public synchronized void release() {
        if (useCount == 0) {
            throw new IllegalStateException("Decrementing use count occurs more times than incrementing");
        }
        useCount--;
    }
}
