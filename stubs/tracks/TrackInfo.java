// Stand-in for a playlist track's info (tracks.TrackInfo): its URI per entry id and its descriptor key.
package tracks;

import java.util.HashMap;
import java.util.Map;

public class TrackInfo {
    /** What identifies the track. */
    public static class Descriptor {
        public final Object key;

        public Descriptor(Object key) {
            this.key = key;
        }
    }

    public final Map<Object, Object> urisById = new HashMap<>();
    public final Descriptor descriptor;

    public TrackInfo(Descriptor descriptor) {
        this.descriptor = descriptor;
    }
}
