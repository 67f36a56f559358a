// Stand-in for Media3 MediaItem.DrmConfiguration.Builder (renamed T0.W_2); the callers build it and drop it.
package T0;

public final class W_2 {
    public W_2() {
    }
}
