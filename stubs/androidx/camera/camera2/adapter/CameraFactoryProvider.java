// Stand-in for CameraX's CameraFactoryProvider (androidx.camera.camera2.adapter.CameraFactoryProvider): its shared
// Camera2 interop callbacks.
package androidx.camera.camera2.adapter;

public final class CameraFactoryProvider {
    public final io.sentry.android.core.E_2 sharedInteropCallbacks;

    public CameraFactoryProvider(io.sentry.android.core.E_2 sharedInteropCallbacks) {
        this.sharedInteropCallbacks = sharedInteropCallbacks;
    }
}
