// Stand-in for CameraPipe's ConcurrentSessionSequencers (androidx.camera.camera2.pipe.compat); the tree only creates it.
package androidx.camera.camera2.pipe.compat;

public final class ConcurrentSessionSequencers {
}
