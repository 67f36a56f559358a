// Stand-in for CameraPipe's GraphLoop helper putAllMetadata (renamed maps.MapUtils.merge): puts every entry of
// source into target.
package maps;

import java.util.Map;

public final class MapUtils {
    private MapUtils() {
    }

    public static void merge(Map target, Map source) {
        target.putAll(source);
    }
}
