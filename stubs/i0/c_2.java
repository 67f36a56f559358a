// Stand-in for CameraX's dynamic-range to codec-profile table (renamed i0.c_2): g lazily gives, per dynamic range,
// its entry (i0.e). The table is the host's; it starts empty.
package i0;

import java.util.LinkedHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class c_2 {
    public static final String a = "video/avc";
    public static final LinkedHashMap table = new LinkedHashMap();
    public static final Lazy g = LazyKt.lazyOf(table);
}
