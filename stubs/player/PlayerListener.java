// Stand-in for Media3 ExoPlayerImpl.ComponentListener (renamed player.PlayerListener): the player it belongs to.
package player;

public class PlayerListener {
    public final PlayerCore player;

    public PlayerListener(PlayerCore player) {
        this.player = player;
    }
}
