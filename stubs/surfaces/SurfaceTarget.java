// Stand-in for the camera_android_camerax plugin's SystemServicesManager (as surfaces.SurfaceTarget): where camera errors go.
package surfaces;

public interface SurfaceTarget {
    void onCameraError(String description);
}
