// Stand-in for a video-size forwarding lambda (bridges.VideoSizeBridge): owner is the emitters holder (emitters.PlayerEmitters).
package bridges;

public class VideoSizeBridge {
    public final Object owner;

    public VideoSizeBridge(Object owner) {
        this.owner = owner;
    }
}
