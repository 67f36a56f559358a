// Stand-in for CameraX's CameraCoordinator (androidx.camera.core.concurrent.CameraCoordinator); only used as a type.
package androidx.camera.core.concurrent;

public interface CameraCoordinator {
}
