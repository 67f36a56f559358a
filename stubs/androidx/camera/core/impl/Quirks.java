// Stand-in for androidx.camera.core.impl.Quirks: get(class) gives the quirk of that class, or null.
package androidx.camera.core.impl;

import java.util.List;

public final class Quirks {
    public final List<Quirk> quirks;

    public Quirks(List<Quirk> quirks) {
        this.quirks = quirks;
    }

    public Quirk get(Class quirkClass) {
        for (Quirk quirk : quirks) {
            if (quirkClass.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }
}
