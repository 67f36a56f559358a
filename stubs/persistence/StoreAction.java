// Stand-in for com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection (as persistence.StoreAction).
package persistence;

public interface StoreAction {
    Object run();
}
