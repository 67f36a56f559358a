// Stand-in for androidx.media3.exoplayer.source.MediaSourceEventListener: onLoadEvent is a load event of a window (one
// of Media3's onLoad* callbacks; which one is not known). EventDispatcher: the window index its events are for.
package androidx.media3.exoplayer.source;

public interface MediaSourceEventListener {
    /** MediaSourceEventListener.EventDispatcher. */
    class EventDispatcher {
        public final int windowIndex;

        public EventDispatcher(int windowIndex) {
            this.windowIndex = windowIndex;
        }
    }

    void onLoadEvent(int windowIndex, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData);
}
