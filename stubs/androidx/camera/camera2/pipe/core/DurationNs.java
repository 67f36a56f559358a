// Stand-in for CameraPipe's DurationNs value class (androidx.camera.camera2.pipe.core.DurationNs), the camera open retry
// timeout of CameraPipe.CameraInteropConfig; only used as a type.
package androidx.camera.camera2.pipe.core;

public final class DurationNs {
}
