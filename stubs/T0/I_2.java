// Stand-in for Media3 MediaMetadata (renamed T0.I_2); C = MediaMetadata.EMPTY.
package T0;

public final class I_2 {
    public static final I_2 C = new I_2();

    private I_2() {
    }
}
