// Stand-in for CameraX's OptionsBundle (renamed app.config.Options): an unchangeable copy of options.
package app.config;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Options {
    public final Map<String, Object> values;

    private Options(Map<String, Object> values) {
        this.values = values;
    }

    public static Options copyOf(MutableOptions options) {
        return new Options(Collections.unmodifiableMap(new LinkedHashMap<>(options.values)));
    }
}
