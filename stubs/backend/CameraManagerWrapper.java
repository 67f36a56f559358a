// Stand-in for CameraPipe's CameraManager wrapper (as backend.CameraManagerWrapper); the tree only creates it.
package backend;

public final class CameraManagerWrapper {
}
