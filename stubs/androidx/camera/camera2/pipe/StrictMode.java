// Stand-in for CameraPipe's StrictMode (androidx.camera.camera2.pipe.StrictMode); the tree only creates it.
package androidx.camera.camera2.pipe;

public final class StrictMode {
}
