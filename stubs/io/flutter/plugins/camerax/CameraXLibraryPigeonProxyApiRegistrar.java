// Stand-in for the camera_android_camerax plugin's Pigeon proxy-API registrar
// (io.flutter.plugins.camerax.CameraXLibraryPigeonProxyApiRegistrar): its codec and the instances Dart created, by
// identifier.
package io.flutter.plugins.camerax;

import java.util.HashMap;
import java.util.Map;

public final class CameraXLibraryPigeonProxyApiRegistrar {
    public final CameraXLibraryPigeonCodec codec = new CameraXLibraryPigeonCodec();
    public final Map<Long, Object> instances = new HashMap<>();

    public CameraXLibraryPigeonCodec getCodec() {
        return codec;
    }
}
