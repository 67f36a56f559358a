// Stand-in for Media3 MediaItem.ClippingConfiguration.Builder (renamed T0.y_2); the media items built here are never clipped.
package T0;

public final class y_2 {
    public y_2() {
    }
}
