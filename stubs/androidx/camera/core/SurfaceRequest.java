// Stand-in for androidx.camera.core.SurfaceRequest: the requested resolution and session type, the surface provided
// for it with its result listener, and whether it was invalidated.
package androidx.camera.core;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;

public class SurfaceRequest {
    private final Size resolution;
    private final int sessionType;
    public Surface surface;
    public Executor resultExecutor;
    public androidx.core.util.Consumer resultListener;
    public boolean invalidated;

    public SurfaceRequest(Size resolution, int sessionType) {
        this.resolution = resolution;
        this.sessionType = sessionType;
    }

    public Size getResolution() {
        return resolution;
    }

    public int getSessionType() {
        return sessionType;
    }

    public void provideSurface(Surface surface, Executor executor, androidx.core.util.Consumer resultListener) {
        this.surface = surface;
        this.resultExecutor = executor;
        this.resultListener = resultListener;
    }

    public boolean invalidate() {
        boolean first = !invalidated;
        invalidated = true;
        return first;
    }
}
