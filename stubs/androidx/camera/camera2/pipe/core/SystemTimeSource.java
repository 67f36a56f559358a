// Stand-in for CameraPipe's SystemTimeSource (androidx.camera.camera2.pipe.core.SystemTimeSource); the tree only creates it.
package androidx.camera.camera2.pipe.core;

public final class SystemTimeSource {
}
