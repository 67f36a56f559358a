// Stand-in for the playlist tracker of DispatchRunnable kind 13 (playlists.PlaylistTracker): known entry ids, track
// infos, three track groups, its listener (with the track registry) and the version it last refreshed for.
// uriBuilderFor(uri, entry) starts a placeholder URI from the old one; appendMapped would add a group's own mapped
// URIs to the two builders, and the groups of this stand-in hold none.
package playlists;

import android.net.Uri;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import com.google.common.collect.ImmutableList;
import playlist.Transition;

public class PlaylistTracker {
    /** The tracker's listener; registry is its tracks.TrackRegistry. */
    public static class Listener {
        public final Object registry;

        public Listener(Object registry) {
            this.registry = registry;
        }
    }

    public boolean prepared;
    public final Set<Object> knownIds = new LinkedHashSet<>();
    public final List<Object> trackInfos = new ArrayList<>();
    public final Object firstGroup;
    public final Object secondGroup;
    public final Object thirdGroup;
    public Listener listener;
    public Object currentVersion;
    public long refreshedPositionUs;

    public PlaylistTracker(Object firstGroup, Object secondGroup, Object thirdGroup) {
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.thirdGroup = thirdGroup;
    }

    public void refresh(long positionUs) {
        refreshedPositionUs = positionUs;
    }

    public static Uri.Builder uriBuilderFor(Uri uri, Transition.Entry entry) {
        return uri.buildUpon();
    }

    public static void appendMapped(Transition transition, Object group, ImmutableList.Builder<Uri> mapped, ImmutableList.Builder<Uri> originals) {
    }
}
