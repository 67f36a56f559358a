// Stand-in for com.google.android.datatransport.runtime.firebase.transport.GlobalMetrics (as metrics.GlobalMetrics).
package metrics;

public final class GlobalMetrics {
    public final StorageMetrics storageMetrics;

    public GlobalMetrics(StorageMetrics storageMetrics) {
        this.storageMetrics = storageMetrics;
    }
}
