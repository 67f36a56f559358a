// Stand-in for Media3 DefaultHttpDataSource.Factory (renamed V1.e; the int is R8's merge selector): r = user agent,
// p = allowCrossProtocolRedirects, c(map) = setDefaultRequestProperties.
package V1;

import java.util.HashMap;
import java.util.Map;

public final class e {
    public String r;
    public boolean p;
    public final Map<String, String> defaultRequestProperties = new HashMap<>();

    public e(int kind) {
    }

    public final e c(Map map) {
        defaultRequestProperties.clear();
        defaultRequestProperties.putAll(map);
        return this;
    }
}
