// Stand-in for androidx.media3.exoplayer.video.VideoRendererEventListener: only its EventDispatcher, with the listener
// it calls (the player's component listener, player.PlayerListener).
package androidx.media3.exoplayer.video;

import player.PlayerListener;

public interface VideoRendererEventListener {
    /** VideoRendererEventListener.EventDispatcher. */
    class EventDispatcher {
        public final PlayerListener listener;

        public EventDispatcher(PlayerListener listener) {
            this.listener = listener;
        }
    }
}
