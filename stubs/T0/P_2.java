// Stand-in for Media3 PlaybackParameters (renamed T0.P_2): the playback speed (1 = normal).
package T0;

public final class P_2 {
    public final float speed;

    public P_2(float speed) {
        this.speed = speed;
    }
}
