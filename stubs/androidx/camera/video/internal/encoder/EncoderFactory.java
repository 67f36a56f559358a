// Stand-in for CameraX's EncoderFactory (androidx.camera.video.internal.encoder.EncoderFactory); only used as a type.
package androidx.camera.video.internal.encoder;

public interface EncoderFactory {
}
