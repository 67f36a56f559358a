// Stand-in for CameraX's supported qualities result (renamed c0.q_2): sizes by quality and the dynamic ranges.
package c0;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class q_2 {
    public final Map sizesByQuality;
    public final Set dynamicRanges;

    public q_2() {
        this(Collections.emptyMap(), Collections.emptySet());
    }

    public q_2(Map sizesByQuality, Set dynamicRanges) {
        this.sizesByQuality = sizesByQuality;
        this.dynamicRanges = dynamicRanges;
    }
}
