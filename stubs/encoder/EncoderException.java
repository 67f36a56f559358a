// Stand-in for CameraX's InvalidConfigException (as encoder.EncoderException): an encoder that cannot be configured.
package encoder;

public class EncoderException extends Exception {
    public EncoderException(String message) {
        super(message);
    }
}
