// Stand-in for androidx.camera.camera2.pipe.media.ImageWrapper (CameraPipe, as camera.ImageHandle): an image that can be closed and unwrapped.
package camera;

public interface ImageHandle {
    void close();

    /** Returns the wrapped object of the given Kotlin class, or null. */
    Object unwrap(kotlin.reflect.KClass type);
}
