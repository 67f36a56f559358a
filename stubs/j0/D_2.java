// Stand-in for CameraX's encoder lookup by mime type (renamed j0.D_2.a). Codecs are the device's: the host registers
// the profile of each mime type it has.
package j0;

import java.util.HashMap;
import java.util.Map;

public final class D_2 {
    public static final Map<String, C_2> profiles = new HashMap<>();

    public static C_2 a(String mime) {
        synchronized (profiles) {
            return profiles.get(mime);
        }
    }
}
