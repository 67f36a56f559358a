// Stand-in for CameraPipe's CameraBackends (as pipe.CameraBackends): the backends by id and the default id.
package pipe;

import android.content.Context;

import java.util.Map;

public final class CameraBackends {
    public final String defaultBackendId;
    public final Map backends;
    public final Context context;
    public final Object threads;
    public final Object lifetime;

    public CameraBackends(String defaultBackendId, Map backends, Context context, Object threads, Object lifetime) {
        this.defaultBackendId = defaultBackendId;
        this.backends = backends;
        this.context = context;
        this.threads = threads;
        this.lifetime = lifetime;
    }
}
