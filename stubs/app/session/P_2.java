// Stand-in for a CameraX stream use-case check's host (renamed app.session.P_2): a = the camera metadata.
package app.session;

public final class P_2 {
    public final y.r_2 a;

    public P_2(y.r_2 a) {
        this.a = a;
    }
}
