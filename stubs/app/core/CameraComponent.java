// Stand-in for CameraPipe's Dagger component (DaggerCameraPipeComponent, as app.core.CameraComponent): its providers
// and holders by name, and its context.
package app.core;

import android.content.Context;

public class CameraComponent {
    private final Context context;

    public Object cameraPipeJob;
    public Object cameraBackends;
    public Object configHolder;
    public Object defaultBackend;
    public Object threads;
    public Object cameraPipeLifetime;
    public Object cameraDevices;
    public Object cameraCompat;
    public Object cameraDeviceSetup;
    public Object threadConfig;
    public Object cameraManager;
    public Object packageManager;
    public Object cameraManagerWrapper;
    public Object deviceSource;
    public Object displayInfo;
    public Object timeSource;
    public Object captureController;
    public Object cameraStateHolder;
    public Object cameraQuirks;
    public Object cameraOptions;
    public Object devicePolicy;
    public Object sessionFactory;

    public CameraComponent(Context context) {
        this.context = context;
    }

    public Context context() {
        return context;
    }
}
