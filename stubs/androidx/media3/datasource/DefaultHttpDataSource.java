// Stand-in for androidx.media3.datasource.DefaultHttpDataSource: only its Factory (userAgent,
// allowCrossProtocolRedirects, setDefaultRequestProperties).
package androidx.media3.datasource;

import java.util.HashMap;
import java.util.Map;

public final class DefaultHttpDataSource {
    private DefaultHttpDataSource() {
    }

    /**
     * Only holds its settings here; Media3's Factory also creates the data source.
     */
    public static final class Factory {
        public String userAgent;
        public boolean allowCrossProtocolRedirects;
        public final Map<String, String> defaultRequestProperties = new HashMap<>();

        public Factory() {
        }

        public Factory setDefaultRequestProperties(Map map) {
            defaultRequestProperties.clear();
            defaultRequestProperties.putAll(map);
            return this;
        }
    }
}
