// Stand-in for CameraPipe's Camera2Quirks (androidx.camera.camera2.pipe.compat.Camera2Quirks): the parts it is built from.
package androidx.camera.camera2.pipe.compat;

public final class Camera2Quirks {
    public final Object metadataProvider;
    public final Object strictMode;

    public Camera2Quirks(Object metadataProvider, Object strictMode) {
        this.metadataProvider = metadataProvider;
        this.strictMode = strictMode;
    }
}
