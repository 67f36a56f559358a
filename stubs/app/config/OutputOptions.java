// Stand-in for CameraX config option ids (renamed app.config.OutputOptions).
package app.config;

public final class OutputOptions {
    public static final String INDEX = "camerax.index";
    public static final String SELECTOR = "camerax.selector";

    private OutputOptions() {
    }
}
