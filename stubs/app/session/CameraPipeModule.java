// Stand-in for CameraX camera-pipe integration's CameraPipe module (as app.session.CameraPipeModule): its interop config.
package app.session;

public final class CameraPipeModule {
    public final io.sentry.android.core.E_2 interopConfig;

    public CameraPipeModule(io.sentry.android.core.E_2 interopConfig) {
        this.interopConfig = interopConfig;
    }
}
