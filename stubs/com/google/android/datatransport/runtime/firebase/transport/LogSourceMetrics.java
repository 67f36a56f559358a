// Stand-in for com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics.
package com.google.android.datatransport.runtime.firebase.transport;

import java.util.List;

public final class LogSourceMetrics {
    /** The slot R8 left for the class's initialisation ($r8$clinit); reading it loads the class. */
    public static int defaultCount = 0;

    public final String logSource;
    public final List logEventDropped;

    public LogSourceMetrics(String logSource, List logEventDropped) {
        this.logSource = logSource;
        this.logEventDropped = logEventDropped;
    }
}
