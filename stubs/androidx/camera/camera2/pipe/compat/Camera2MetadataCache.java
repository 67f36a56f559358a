// Stand-in for CameraPipe's Camera2MetadataCache (androidx.camera.camera2.pipe.compat.Camera2MetadataCache): the parts it is
// built from.
package androidx.camera.camera2.pipe.compat;

import android.content.Context;

/**
 * Holds only its arguments; CameraPipe's cache also loads and caches camera metadata.
 */
public final class Camera2MetadataCache {
    public final Context cameraPipeContext;
    public final Object threads;
    public final Object permissions;
    public final Object cameraMetadataConfig;
    public final Object timeSource;

    public Camera2MetadataCache(Context cameraPipeContext, Object threads, Object permissions,
            Object cameraMetadataConfig, Object timeSource) {
        this.cameraPipeContext = cameraPipeContext;
        this.threads = threads;
        this.permissions = permissions;
        this.cameraMetadataConfig = cameraMetadataConfig;
        this.timeSource = timeSource;
    }
}
