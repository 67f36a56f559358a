// Stand-in for a CameraX video capabilities query (renamed c0.r_2): b = mime type, c = the capabilities.
package c0;

public final class r_2 {
    public final String b;
    public final L.C_2 c;

    public r_2(String mime, L.C_2 capabilities) {
        this.b = mime;
        this.c = capabilities;
    }
}
