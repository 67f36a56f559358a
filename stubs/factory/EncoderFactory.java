// Stand-in for CameraX's EncoderFactory (as factory.EncoderFactory); only used as a type.
package factory;

public interface EncoderFactory {
}
