// Stand-in for CameraX's CameraXConfig (androidx.camera.core.CameraXConfig); only used as a type.
package androidx.camera.core;

public final class CameraXConfig {
}
