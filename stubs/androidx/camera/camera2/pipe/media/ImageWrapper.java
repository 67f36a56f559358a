// Stand-in for CameraPipe's ImageWrapper (androidx.camera.camera2.pipe.media.ImageWrapper): an image that can be closed
// and unwrapped.
package androidx.camera.camera2.pipe.media;

public interface ImageWrapper {
    void close();

    /** Returns the wrapped object of the given Kotlin class, or null. */
    Object unwrapAs(kotlin.reflect.KClass type);
}
