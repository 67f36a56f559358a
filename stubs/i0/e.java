// Stand-in for a CameraX dynamic-range entry (renamed i0.e): a maps profile names to mime-type sets.
package i0;

import java.util.Map;

public final class e {
    public final Map a;

    public e(Map a) {
        this.a = a;
    }
}
