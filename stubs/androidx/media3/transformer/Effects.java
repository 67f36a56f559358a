// Stand-in for androidx.media3.transformer.Effects: audio processors and video effects, in order.
package androidx.media3.transformer;

import java.util.Collections;
import java.util.List;

public final class Effects {
    public static final Effects EMPTY = new Effects(Collections.emptyList(), Collections.emptyList());

    public final List audioProcessors;
    public final List videoEffects;

    /**
     * Keeps the lists as given; Media3 copies them.
     */
    public Effects(List audioProcessors, List videoEffects) {
        this.audioProcessors = audioProcessors;
        this.videoEffects = videoEffects;
    }
}
