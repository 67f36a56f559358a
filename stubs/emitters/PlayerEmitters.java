// Stand-in for the holder of a player's event emitters (emitters.PlayerEmitters): the video-size one.
package emitters;

public class PlayerEmitters {
    public final Emitter videoSizeEmitter;

    public PlayerEmitters(Emitter videoSizeEmitter) {
        this.videoSizeEmitter = videoSizeEmitter;
    }
}
