// Stand-in for Media3 MediaItem.LiveConfiguration.Builder (renamed T0.B_2).
package T0;

public final class B_2 {
    public B_2() {
    }
}
