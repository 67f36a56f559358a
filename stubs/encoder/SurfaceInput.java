// Stand-in for CameraX's Encoder.SurfaceInput (as encoder.SurfaceInput): an encoder input fed through a surface.
package encoder;

import android.view.Surface;

public class SurfaceInput extends EncoderInput {
    public Surface surface;

    public SurfaceInput(androidx.camera.video.internal.encoder.EncoderImpl encoder) {
        super(encoder);
    }

    public Surface getSurface() {
        return surface;
    }
}
