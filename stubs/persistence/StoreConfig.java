// Stand-in for com.google.android.datatransport.runtime.scheduling.persistence.EventStoreConfig (as persistence.StoreConfig).
package persistence;

public final class StoreConfig {
    public static final StoreConfig DEFAULT = new StoreConfig(10485760L, 81920);

    public final long maxStorageSizeBytes;
    public final int maxBlobSize;

    public StoreConfig(long maxStorageSizeBytes, int maxBlobSize) {
        this.maxStorageSizeBytes = maxStorageSizeBytes;
        this.maxBlobSize = maxBlobSize;
    }
}
