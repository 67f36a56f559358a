// Stand-in for Media3 MediaItem.LiveConfiguration (renamed T0.C_2): built from a live builder; holds no settings.
package T0;

public final class C_2 {
    public C_2(B_2 builder) {
    }
}
