// Stand-in for Media3 VideoSize as DispatchRunnable names it (media.VideoSize).
package media;

public class VideoSize {
    public final int width;
    public final int height;

    public VideoSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
