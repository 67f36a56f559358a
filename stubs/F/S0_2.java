// Stand-in for a CameraX value holder (renamed F.S0_2): i is its value.
package F;

public final class S0_2 {
    public final Object i;

    public S0_2(Object i) {
        this.i = i;
    }
}
