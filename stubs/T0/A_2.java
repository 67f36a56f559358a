// Stand-in for Media3 MediaItem.ClippingProperties (renamed T0.A_2): built from a clipping builder; no clipping is kept.
package T0;

public final class A_2 {
    public A_2(y_2 builder) {
    }
}
