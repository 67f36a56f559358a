// Stand-in for CameraPipe's camera options (as config.CameraOptions); the tree only creates it.
package config;

public final class CameraOptions {
}
