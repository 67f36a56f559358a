// Stand-in for CameraPipe's Camera2 compat layer (as backend.CameraCompat): the parts it is built from.
package backend;

import android.content.Context;

public final class CameraCompat {
    public final Context context;
    public final Object threads;
    public final Object displayInfo;
    public final Object cameraEvents;
    public final Object timeSource;

    public CameraCompat(Context context, Object threads, Object displayInfo, Object cameraEvents, Object timeSource) {
        this.context = context;
        this.threads = threads;
        this.displayInfo = displayInfo;
        this.cameraEvents = cameraEvents;
        this.timeSource = timeSource;
    }
}
