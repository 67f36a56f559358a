// Stand-in for com.google.android.datatransport.runtime.firebase.transport.ClientMetrics and its Builder.
package com.google.android.datatransport.runtime.firebase.transport;

import java.util.ArrayList;
import java.util.List;

public final class ClientMetrics {
    public final TimeWindow timeWindow;
    public final List logSourceMetrics;
    public final GlobalMetrics globalMetrics;
    public final String appNamespace;

    public ClientMetrics(TimeWindow timeWindow, List logSourceMetrics, GlobalMetrics globalMetrics, String appNamespace) {
        this.timeWindow = timeWindow;
        this.logSourceMetrics = logSourceMetrics;
        this.globalMetrics = globalMetrics;
        this.appNamespace = appNamespace;
    }

    /**
     * Only bare fields, with no setters or build(), unlike the library's Builder, which builds a
     * ClientMetrics.
     */
    public static final class Builder {
        public Object timeWindow;
        public Object logSourceMetrics = new ArrayList();
        public Object globalMetrics;
        public Object appNamespace;
    }
}
