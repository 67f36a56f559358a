// Stand-in for a CameraX use-case config builder (renamed app.core.ConfigBuilder): holds its mutable options.
package app.core;

import app.config.MutableOptions;

public final class ConfigBuilder {
    public final int kind;
    public final MutableOptions options = new MutableOptions();

    public ConfigBuilder(int kind) {
        this.kind = kind;
    }
}
