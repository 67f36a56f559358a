// Stand-in for com.google.android.datatransport.runtime.scheduling.persistence.EventStoreConfig.
package com.google.android.datatransport.runtime.scheduling.persistence;

public final class EventStoreConfig {
    /**
     * Keeps only two of the library's default limits.
     */
    public static final EventStoreConfig DEFAULT = new EventStoreConfig(10485760L, 81920);

    public final long maxStorageSizeInBytes;
    public final int maxBlobByteSizePerRow;

    public EventStoreConfig(long maxStorageSizeInBytes, int maxBlobByteSizePerRow) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
    }
}
