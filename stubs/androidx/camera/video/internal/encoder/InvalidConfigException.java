// Stand-in for CameraX's InvalidConfigException (androidx.camera.video.internal.encoder.InvalidConfigException): an
// encoder that cannot be configured.
package androidx.camera.video.internal.encoder;

public class InvalidConfigException extends Exception {
    public InvalidConfigException(String message) {
        super(message);
    }
}
