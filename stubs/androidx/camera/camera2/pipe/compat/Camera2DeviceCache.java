// Stand-in for CameraPipe's Camera2DeviceCache (androidx.camera.camera2.pipe.compat.Camera2DeviceCache): the parts it is
// built from.
package androidx.camera.camera2.pipe.compat;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Holds only its arguments; CameraPipe's Camera2DeviceCache also reads and caches the camera id
 * list.
 */
public final class Camera2DeviceCache {
    public final Object cameraManager;
    public final Object threads;
    public final Context context;
    public final PackageManager packageManager;
    public final Object cameraErrorListener;
    public final Object cameraDeviceSetupCompatFactoryProvider;
    public final Object cameraPipeLifetime;
    public final Object cameraPipeJob;

    public Camera2DeviceCache(Object cameraManager, Object threads, Context context, PackageManager packageManager,
            Object cameraErrorListener, Object cameraDeviceSetupCompatFactoryProvider, Object cameraPipeLifetime,
            Object cameraPipeJob) {
        this.cameraManager = cameraManager;
        this.threads = threads;
        this.context = context;
        this.packageManager = packageManager;
        this.cameraErrorListener = cameraErrorListener;
        this.cameraDeviceSetupCompatFactoryProvider = cameraDeviceSetupCompatFactoryProvider;
        this.cameraPipeLifetime = cameraPipeLifetime;
        this.cameraPipeJob = cameraPipeJob;
    }
}
