// Stand-in for CameraPipe's default camera factory (as app.core.DefaultCameraFactory); the tree only creates it.
package app.core;

public final class DefaultCameraFactory {
}
