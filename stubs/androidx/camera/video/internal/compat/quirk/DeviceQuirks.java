// Stand-in for CameraX video's DeviceQuirks (androidx.camera.video.internal.compat.quirk.DeviceQuirks): the quirks of
// this device by class. The device is not rebuilt: the host adds any quirks it has.
package androidx.camera.video.internal.compat.quirk;

import java.util.HashMap;
import java.util.Map;

public final class DeviceQuirks {
    public static final Map<Class<?>, Object> quirks = new HashMap<>();

    public static Object get(Class<?> quirkClass) {
        synchronized (quirks) {
            return quirks.get(quirkClass);
        }
    }
}
