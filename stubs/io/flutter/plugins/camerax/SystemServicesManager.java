// Stand-in for the camera_android_camerax plugin's SystemServicesManager (io.flutter.plugins.camerax.SystemServicesManager):
// where camera errors go.
package io.flutter.plugins.camerax;

public abstract class SystemServicesManager {
    public abstract void onCameraError(String errorDescription);
}
