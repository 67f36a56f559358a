// Stand-in for a playlist update (playlist.PlaylistUpdate): its transitions and version.
package playlist;

import java.util.List;

public class PlaylistUpdate {
    public final List<Object> transitions;
    public final Object version;

    public PlaylistUpdate(List<Object> transitions, Object version) {
        this.transitions = transitions;
        this.version = version;
    }
}
