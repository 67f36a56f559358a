// Stand-in for androidx.camera.core.SurfaceRequest (as camera.Result): the requested resolution and session type, the
// surface provided for it with its result listener, and whether it was invalidated.
package camera;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;

public class Result {
    public final Size resolution;
    public final int sessionType;
    public Surface surface;
    public Executor resultExecutor;
    public androidx.core.util.Consumer resultListener;
    public boolean invalidated;

    public Result(Size resolution, int sessionType) {
        this.resolution = resolution;
        this.sessionType = sessionType;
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
