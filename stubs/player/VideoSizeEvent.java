// Stand-in for the Media3 onVideoSizeChanged listener event (player.VideoSizeEvent): gives each listener that is a
// VideoSizeEvent.Listener the new size.
package player;

import androidx.media3.common.VideoSize;
import androidx.media3.common.util.ListenerSet;

public final class VideoSizeEvent implements ListenerSet.Event {
    public interface Listener {
        void onVideoSizeChanged(VideoSize videoSize);
    }

    public final VideoSize videoSize;

    public VideoSizeEvent(VideoSize videoSize) {
        this.videoSize = videoSize;
    }

    @Override
    public void invoke(Object listener) {
        if (listener instanceof Listener) {
            ((Listener) listener).onVideoSizeChanged(videoSize);
        }
    }
}
