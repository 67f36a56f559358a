// Stand-in for CameraX's encoder configuration (androidx.camera.video.internal.encoder.EncoderConfig); only used as a type.
package androidx.camera.video.internal.encoder;

public interface EncoderConfig {
}
