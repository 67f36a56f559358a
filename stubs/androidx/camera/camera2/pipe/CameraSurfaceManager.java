// Stand-in for CameraPipe's CameraSurfaceManager (androidx.camera.camera2.pipe.CameraSurfaceManager); the tree only creates it.
package androidx.camera.camera2.pipe;

public final class CameraSurfaceManager {
}
