// Stand-in for CameraPipe's CameraBackendsImpl (androidx.camera.camera2.pipe.internal.CameraBackendsImpl): the backends
// by id and the default id.
package androidx.camera.camera2.pipe.internal;

import android.content.Context;

import java.util.Map;

/**
 * Holds only its arguments; CameraPipe's CameraBackendsImpl also looks backends up by id.
 */
public final class CameraBackendsImpl {
    public final String defaultBackendId;
    public final Map cameraBackends;
    public final Context cameraPipeContext;
    public final Object threads;
    public final Object cameraPipeLifetime;

    public CameraBackendsImpl(String defaultBackendId, Map cameraBackends, Context cameraPipeContext, Object threads,
            Object cameraPipeLifetime) {
        this.defaultBackendId = defaultBackendId;
        this.cameraBackends = cameraBackends;
        this.cameraPipeContext = cameraPipeContext;
        this.threads = threads;
        this.cameraPipeLifetime = cameraPipeLifetime;
    }
}
