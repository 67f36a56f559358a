// Stand-in for CameraX's Camera2 interop executors config (as app.runtime.Camera2Config); only used as a type.
package app.runtime;

public final class Camera2Config {
}
