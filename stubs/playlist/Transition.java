// Stand-in for one id transition of a playlist update (playlist.Transition): old id, new id and the entry whose
// uriOverrides give per-track placeholder URIs.
package playlist;

import java.util.HashMap;
import java.util.Map;

public class Transition {
    /** The playlist entry of a transition. */
    public static class Entry {
        public final Map<Object, Object> uriOverrides = new HashMap<>();
    }

    public final Object oldId;
    public final Object newId;
    public final Entry entry;

    public Transition(Object oldId, Object newId, Entry entry) {
        this.oldId = oldId;
        this.newId = newId;
        this.entry = entry;
    }
}
