// Stand-in for CameraX's encoder configuration (androidx.camera.video.internal.encoder.EncoderConfig, as encoder.EncoderConfig); only used as a type.
package encoder;

public interface EncoderConfig {
}
