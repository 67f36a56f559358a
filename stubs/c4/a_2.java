// Stand-in for CameraX's CameraXExecutors (renamed c4.a_2): g() is the direct executor.
package c4;

public final class a_2 {
    private static final P.a_2 DIRECT = new P.a_2();

    public static P.a_2 g() {
        return DIRECT;
    }
}
