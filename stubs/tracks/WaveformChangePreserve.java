// Stand-in for a registered placeholder track (tracks.WaveformChangePreserve; the name is the renamer's): its track
// info, its placeholders by URI and its owner.
package tracks;

import java.util.HashMap;
import java.util.Map;

public class WaveformChangePreserve {
    public final TrackInfo trackInfo;
    public final Map<Object, Object> placeholders = new HashMap<>();
    public final Object owner;

    public WaveformChangePreserve(TrackInfo trackInfo, Object owner) {
        this.trackInfo = trackInfo;
        this.owner = owner;
    }
}
