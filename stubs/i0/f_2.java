// Stand-in for a CameraX dynamic-range profile table (renamed i0.f_2): a holds the ignored profiles.
package i0;

import java.util.LinkedHashMap;

public final class f_2 {
    public static final LinkedHashMap a = new LinkedHashMap();
}
