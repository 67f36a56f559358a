// Stand-in for a Media3 callback holder that TaskDispatcher reaches (session.SessionCallback): its listener.
package session;

import player.PlayerListener;

public class SessionCallback {
    public final PlayerListener listener;

    public SessionCallback(PlayerListener listener) {
        this.listener = listener;
    }
}
