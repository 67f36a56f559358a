// Stand-in for CameraPipe.Config as CameraX builds it (as pipe.CameraConfig): context, threads and device factory.
package pipe;

import android.content.Context;

public final class CameraConfig {
    public final Context appContext;
    public final CameraExecutorWrapper threadConfig;
    public final CameraDeviceFactory cameraBackendConfig;

    public CameraConfig(Context appContext, CameraExecutorWrapper threadConfig, CameraDeviceFactory cameraBackendConfig) {
        this.appContext = appContext;
        this.threadConfig = threadConfig;
        this.cameraBackendConfig = cameraBackendConfig;
    }
}
