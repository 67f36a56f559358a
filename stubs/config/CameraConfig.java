// Stand-in for CameraPipe.Config (as config.CameraConfig): backends (a = backend map), camera events, interop and settings.
package config;

import java.util.Map;

public final class CameraConfig {
    /** CameraPipe.CameraBackendConfig; a holds the caller's backends by id. */
    public static final class BackendConfig {
        public final Map a;

        public BackendConfig(Map backends) {
            this.a = backends;
        }
    }

    public final BackendConfig backendConfig;
    public final Object cameraEvents;
    public final Object interop;
    public final Object settings;

    public CameraConfig(BackendConfig backendConfig, Object cameraEvents, Object interop, Object settings) {
        this.backendConfig = backendConfig;
        this.cameraEvents = cameraEvents;
        this.interop = interop;
        this.settings = settings;
    }
}
