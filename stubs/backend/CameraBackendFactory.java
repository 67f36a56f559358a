// Stand-in for CameraPipe's Camera2 backend (as backend.CameraBackendFactory): the parts it is built from.
package backend;

import android.content.Context;

public final class CameraBackendFactory {
    public final Object threads;
    public final Object cameraDevices;
    public final Object cameraCompat;
    public final Object deviceSetup;
    public final Object deviceSetupProvider;
    public final Context context;

    public CameraBackendFactory(Object threads, Object cameraDevices, Object cameraCompat, Object deviceSetup,
            Object deviceSetupProvider, Context context) {
        this.threads = threads;
        this.cameraDevices = cameraDevices;
        this.cameraCompat = cameraCompat;
        this.deviceSetup = deviceSetup;
        this.deviceSetupProvider = deviceSetupProvider;
        this.context = context;
    }
}
