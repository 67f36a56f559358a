// Stand-in for a CameraX constant holder (renamed b0.i_2): b is the constant.
package b0;

public final class i_2 {
    public static final Object b = new Object();
}
