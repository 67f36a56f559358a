// Stand-in for a CameraX config holder (renamed w.e); a is its default config.
package w;

public final class e {
    public static final L.g_2 a = L.g_2.a;
}
