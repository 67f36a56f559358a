// Stand-in for the Media3 ExoPlayerImpl internals that TaskDispatcher and DispatchRunnable reach (player.PlayerCore):
// its analytics collector, renderer slots, state queue, current video size and format, listeners and event handler.
package player;

import analytics.AnalyticsCollector;
import android.os.Handler;
import androidx.media3.common.Format;
import androidx.media3.common.VideoSize;
import media.PlaybackStateQueue;
import androidx.media3.common.util.ListenerSet;

public class PlayerCore {
    /** A renderer slot; component is what it holds. */
    public static final class Slot {
        public final Component component;

        public Slot(Component component) {
            this.component = component;
        }
    }

    /** Something a slot holds that can be released. */
    public interface Component {
        void release();
    }

    public final AnalyticsCollector analytics;
    public final Slot[] slots;
    public final PlaybackStateQueue stateQueue;
    public final ListenerSet listeners;
    public final Handler eventHandler;
    public VideoSize videoSize;
    public Format videoFormat;

    public PlayerCore(AnalyticsCollector analytics, Slot[] slots, PlaybackStateQueue stateQueue, ListenerSet listeners, Handler eventHandler) {
        this.analytics = analytics;
        this.slots = slots;
        this.stateQueue = stateQueue;
        this.listeners = listeners;
        this.eventHandler = eventHandler;
    }
}
