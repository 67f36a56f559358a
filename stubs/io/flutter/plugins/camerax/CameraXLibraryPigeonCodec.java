// Stand-in for the camera_android_camerax plugin's Pigeon codec (io.flutter.plugins.camerax.CameraXLibraryPigeonCodec);
// messages pass as Java objects.
package io.flutter.plugins.camerax;

public class CameraXLibraryPigeonCodec extends io.flutter.plugin.common.StandardMessageCodec {
}
