// Stand-in for a CameraX stream use-case check's host (renamed app.session.P_2): a = the camera metadata.
package app.session;

public final class P_2 {
    public final androidx.camera.camera2.pipe.CameraMetadata a;

    public P_2(androidx.camera.camera2.pipe.CameraMetadata a) {
        this.a = a;
    }
}
