// Stand-in for Media3 MediaSourceEventListener (renamed source.SourceEventListener): a load event of a window.
package source;

import data.MediaData;

public interface SourceEventListener {
    void onLoadEvent(int windowIndex, LoadInfo loadInfo, MediaData mediaData);
}
