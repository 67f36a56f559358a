// Stand-in for CameraX's encoder input (EncoderImpl's input, as encoder.EncoderInput): its encoder and whether it was reset.
package encoder;

public class EncoderInput {
    public final Encoder encoder;
    public boolean reset;

    public EncoderInput(Encoder encoder) {
        this.encoder = encoder;
    }
}
