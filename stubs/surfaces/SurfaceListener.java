// Stand-in for the camera_android_camerax plugin's surface-request result listener (a lambda of PreviewProxyApi; as
// surfaces.SurfaceListener): releases the surface and reports a result other than 0 (surface used) or 4 (no surface
// will be provided) as a camera error.
package surfaces;

import android.view.Surface;

public final class SurfaceListener implements androidx.core.util.Consumer {
    public final Object preview;
    public final Surface surface;
    public final io.flutter.plugins.camerax.SystemServicesManager target;

    public SurfaceListener(Object preview, Surface surface, io.flutter.plugins.camerax.SystemServicesManager target) {
        this.preview = preview;
        this.surface = surface;
        this.target = target;
    }

    @Override
    public void accept(Object resultCode) {
        surface.release();
        int code = (Integer) resultCode;
        if (code != 0 && code != 4) {
            target.onCameraError("Surface request result: " + code);
        }
    }
}
