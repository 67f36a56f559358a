// Stand-in for CameraPipe's creation function, the top-level CameraPipe(config) (androidx.camera.camera2.pipe.CameraPipeKt).
package androidx.camera.camera2.pipe;

public final class CameraPipeKt {
    public static CameraPipe CameraPipe(CameraPipe.Config config) {
        return new CameraPipe(config);
    }
}
