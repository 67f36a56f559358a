// Stand-in for the registry of placeholder tracks by URI (tracks.TrackRegistry).
package tracks;

import java.util.HashMap;
import java.util.Map;

public class TrackRegistry {
    public final Map<Object, Object> entriesByUri = new HashMap<>();
}
