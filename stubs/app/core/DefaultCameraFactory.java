// Stand-in for the CameraContext object of CameraPipe's provideCameraContext (an anonymous class; as
// app.core.DefaultCameraFactory); the tree only creates it.
package app.core;

public final class DefaultCameraFactory {
}
