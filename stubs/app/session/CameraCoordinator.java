// Stand-in for CameraX's CameraCoordinator (as app.session.CameraCoordinator); only used as a type.
package app.session;

public interface CameraCoordinator {
}
