// Stand-in for Media3 MediaItem.RequestMetadata (renamed T0.E_2); a = RequestMetadata.EMPTY.
package T0;

public final class E_2 {
    public static final E_2 a = new E_2();

    private E_2() {
    }
}
