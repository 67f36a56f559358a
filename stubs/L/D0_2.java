// Stand-in for androidx.camera.core.impl.Quirks (renamed L.D0_2): b(class) gives the quirk of that class, or null.
package L;

import java.util.List;

public final class D0_2 {
    public final List<z0_2> quirks;

    public D0_2(List<z0_2> quirks) {
        this.quirks = quirks;
    }

    public z0_2 b(Class quirkClass) {
        for (z0_2 quirk : quirks) {
            if (quirkClass.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }
}
