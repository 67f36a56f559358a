// Stand-in for a CameraX config type (renamed L.g_2); a is its default instance.
package L;

public final class g_2 {
    public static final g_2 a = new g_2();
}
