// Stand-in for CameraX VideoEncoderSession's surface-request result listener (as surfaces.SurfaceCallback): keeps the result.
package surfaces;

public final class SurfaceCallback implements androidx.core.util.Consumer {
    public final androidx.camera.video.VideoEncoderSession session;
    public final int kind;
    public Object result;

    public SurfaceCallback(androidx.camera.video.VideoEncoderSession session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        this.result = result;
    }
}
