// Stand-in for com.google.android.datatransport.runtime.synchronization.SynchronizationGuard: only its
// CriticalSection.
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    interface CriticalSection {
        Object execute();
    }
}
