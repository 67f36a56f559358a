// Stand-in for CameraPipe's CameraPipeConfigModule (androidx.camera.camera2.pipe.config.CameraPipeConfigModule): the
// CameraPipe.Config its component provides.
package androidx.camera.camera2.pipe.config;

public final class CameraPipeConfigModule {
    public final Object config;

    public CameraPipeConfigModule(Object config) {
        this.config = config;
    }
}
