// Stand-in for the muxer wrapper that DispatchedCall kind 4 reaches (renamed k.E0_2): e = the Media3 Muxer (k2.e),
// b = whether it is closed.
package k;

public final class E0_2 {
    public final Object e;
    public boolean b;

    public E0_2(Object muxer) {
        this.e = muxer;
    }
}
