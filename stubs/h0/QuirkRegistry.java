// Stand-in for CameraX's DeviceQuirks (renamed h0.QuirkRegistry): the quirks of this device by class. The device is not
// rebuilt: the host adds any quirks it has.
package h0;

import java.util.HashMap;
import java.util.Map;

public final class QuirkRegistry {
    public static final QuirkRegistry instance = new QuirkRegistry();

    public final Map<Class<?>, Object> quirks = new HashMap<>();

    public synchronized Object get(Class<?> quirkClass) {
        return quirks.get(quirkClass);
    }
}
