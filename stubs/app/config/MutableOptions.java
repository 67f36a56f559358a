// Stand-in for CameraX's MutableOptionsBundle (renamed app.config.MutableOptions): option id to value.
package app.config;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MutableOptions {
    public final Map<String, Object> values = new LinkedHashMap<>();

    public void insert(String option, Object value) {
        values.put(option, value);
    }
}
