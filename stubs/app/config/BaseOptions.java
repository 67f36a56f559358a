// Stand-in for CameraX config option ids (renamed app.config.BaseOptions).
package app.config;

public final class BaseOptions {
    public static final String MODE = "camerax.mode";
    public static final String ENABLED = "camerax.enabled";

    private BaseOptions() {
    }
}
