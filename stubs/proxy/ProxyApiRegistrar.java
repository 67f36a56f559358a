// Stand-in for the camera_android_camerax plugin's Pigeon proxy-API registrar (CameraXLibraryPigeonProxyApiRegistrar):
// its codec and the instances Dart created, by identifier.
package proxy;

import java.util.HashMap;
import java.util.Map;

public final class ProxyApiRegistrar {
    public final PendingToken codec = new PendingToken(0);
    public final Map<Long, Object> instances = new HashMap<>();

    public PendingToken getCodec() {
        return codec;
    }
}
