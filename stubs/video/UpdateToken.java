// Stand-in for Media3 VideoRendererEventListener.EventDispatcher (renamed video.UpdateToken): the listener it calls.
package video;

import player.PlayerListener;

public class UpdateToken {
    public final PlayerListener listener;

    public UpdateToken(PlayerListener listener) {
        this.listener = listener;
    }
}
