// Stand-in for a CameraX use-case config (renamed app.config.ImmutableConfig) over its options.
package app.config;

public final class ImmutableConfig {
    public final Options options;

    public ImmutableConfig(Options options) {
        this.options = options;
    }
}
