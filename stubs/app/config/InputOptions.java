// Stand-in for CameraX config option ids (renamed app.config.InputOptions).
package app.config;

public final class InputOptions {
    public static final String CREDENTIALS = "camerax.credentials";

    private InputOptions() {
    }
}
