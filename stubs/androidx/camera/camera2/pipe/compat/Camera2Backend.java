// Stand-in for CameraPipe's Camera2Backend (androidx.camera.camera2.pipe.compat.Camera2Backend): the parts it is built from.
package androidx.camera.camera2.pipe.compat;

import android.content.Context;

/**
 * Holds only its arguments; CameraPipe's Camera2Backend also lists camera ids and loads metadata.
 */
public final class Camera2Backend {
    public final Object threads;
    public final Object camera2DeviceCache;
    public final Object camera2MetadataCache;
    public final Object camera2DeviceManager;
    public final Object camera2CameraControllerComponent;
    public final Context cameraPipeContext;

    public Camera2Backend(Object threads, Object camera2DeviceCache, Object camera2MetadataCache,
            Object camera2DeviceManager, Object camera2CameraControllerComponent, Context cameraPipeContext) {
        this.threads = threads;
        this.camera2DeviceCache = camera2DeviceCache;
        this.camera2MetadataCache = camera2MetadataCache;
        this.camera2DeviceManager = camera2DeviceManager;
        this.camera2CameraControllerComponent = camera2CameraControllerComponent;
        this.cameraPipeContext = cameraPipeContext;
    }
}
