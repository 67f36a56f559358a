// Stand-in for CameraX's encoder input (EncoderImpl's input, as encoder.EncoderInput): its encoder and whether it was reset.
// R8 merged Encoder.EncoderInput with EncoderImpl's MediaCodecCallback (encoder = its EncoderImpl, reset = mStopped).
package encoder;

public class EncoderInput {
    public final androidx.camera.video.internal.encoder.EncoderImpl encoder;
    public boolean reset;

    public EncoderInput(androidx.camera.video.internal.encoder.EncoderImpl encoder) {
        this.encoder = encoder;
    }
}
