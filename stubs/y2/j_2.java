// Stand-in for androidx.window.layout.WindowLayoutInfo (renamed y2.j_2): the display features of a window.
package y2;

import java.util.List;

public final class j_2 {
    public final List displayFeatures;

    public j_2(List displayFeatures) {
        this.displayFeatures = displayFeatures;
    }

    @Override
    public String toString() {
        return "WindowLayoutInfo{ DisplayFeatures[" + displayFeatures + "] }";
    }
}
