// Stand-in for the default timing setting that Media3's EditedMediaItem.Builder fills in (media.TimingPolicy.DEFAULT).
package media;

public final class TimingPolicy {
    public static final TimingPolicy DEFAULT = new TimingPolicy();

    private TimingPolicy() {
    }
}
