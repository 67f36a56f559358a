// Stand-in for a Media3 playback event (player.PlaybackEvent): what running it on the event handler does.
package player;

public interface PlaybackEvent extends Runnable {
}
