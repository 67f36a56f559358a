// Stand-in for CameraPipe's Camera2ErrorProcessor (androidx.camera.camera2.pipe.compat.Camera2ErrorProcessor); the tree only
// creates it.
package androidx.camera.camera2.pipe.compat;

public final class Camera2ErrorProcessor {
}
