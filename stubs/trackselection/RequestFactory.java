// Stand-in for Media3 DefaultTrackSelector.TrackInfo.Factory (renamed trackselection.RequestFactory): one candidate
// per track of a group, as an immutable list.
package trackselection;

import collect.Requests;
import androidx.media3.common.TrackGroup;

public interface RequestFactory {
    Requests buildRequests(int rendererIndex, TrackGroup trackGroup, int[] formatSupports);
}
