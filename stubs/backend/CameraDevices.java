// Stand-in for CameraPipe's Camera2 device list (as backend.CameraDevices): the parts it is built from.
package backend;

import android.content.Context;
import android.content.pm.PackageManager;

public final class CameraDevices {
    public final Object cameraManager;
    public final Object threads;
    public final Context context;
    public final PackageManager packageManager;
    public final Object managerWrapper;
    public final Object deviceSource;
    public final Object lifetime;
    public final Object cameraPipeJob;

    public CameraDevices(Object cameraManager, Object threads, Context context, PackageManager packageManager,
            Object managerWrapper, Object deviceSource, Object lifetime, Object cameraPipeJob) {
        this.cameraManager = cameraManager;
        this.threads = threads;
        this.context = context;
        this.packageManager = packageManager;
        this.managerWrapper = managerWrapper;
        this.deviceSource = deviceSource;
        this.lifetime = lifetime;
        this.cameraPipeJob = cameraPipeJob;
    }
}
