// Stand-in for the muxer wrapper that DispatchedCall kind 4 reaches (renamed k.E0_2, a CameraX class): e = the
// Media3 Muxer (androidx.media3.muxer.Muxer), b = whether it is closed.
package k;

public final class E0_2 {
    public final Object e;
    public boolean b;

    public E0_2(Object muxer) {
        this.e = muxer;
    }
}
