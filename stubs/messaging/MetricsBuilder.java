// Stand-in for com.google.android.datatransport.runtime.firebase.transport.ClientMetrics.Builder (as messaging.MetricsBuilder).
package messaging;

import java.util.ArrayList;

public final class MetricsBuilder {
    public Object timeWindow;
    public Object sourceMetrics = new ArrayList();
    public Object globalMetrics;
    public Object packageName;
}
