// Stand-in for CameraX's Dagger app component (androidx.camera.camera2.config.DaggerCameraAppComponent): the
// CameraAppComponentImpl built from a CameraAppConfig.
package androidx.camera.camera2.config;

public final class DaggerCameraAppComponent {
    public static final class CameraAppComponentImpl {
        public final CameraAppConfig cameraAppConfig;

        public CameraAppComponentImpl(CameraAppConfig cameraAppConfig) {
            this.cameraAppConfig = cameraAppConfig;
        }
    }
}
