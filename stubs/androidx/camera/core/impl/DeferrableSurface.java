// Stand-in for androidx.camera.core.impl.DeferrableSurface: its use count (incrementUseCount, decrementUseCount) and
// whether it was closed.
package androidx.camera.core.impl;

public class DeferrableSurface {
    /** DeferrableSurface.SurfaceClosedException: the surface was closed before use. */
    public static final class SurfaceClosedException extends Exception {
        public SurfaceClosedException(String message) {
            super(message);
        }
    }

    public int mUseCount;
    public boolean mClosed;

    public synchronized void incrementUseCount() throws SurfaceClosedException {
        if (mClosed) {
            throw new SurfaceClosedException("DeferrableSurface already closed.");
        }
        mUseCount++;
    }

    public synchronized void decrementUseCount() {
        if (mUseCount == 0) {
            throw new IllegalStateException("Decrementing use count occurs more times than incrementing");
        }
        mUseCount--;
    }

    public void close() {
        mClosed = true;
    }
}
