// Stand-in for CameraPipe's CameraBackend (as app.tasks2.CameraBackend); only used as a type.
package app.tasks2;

public interface CameraBackend {
}
