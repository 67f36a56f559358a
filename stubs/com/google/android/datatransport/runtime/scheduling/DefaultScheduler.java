// Stand-in for com.google.android.datatransport.runtime.scheduling.DefaultScheduler: its event store and work
// scheduler.
package com.google.android.datatransport.runtime.scheduling;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

/**
 * No schedule method here, unlike the library's DefaultScheduler.
 */
public final class DefaultScheduler {
    public final Object eventStore;
    public final WorkScheduler workScheduler;

    public DefaultScheduler(Object eventStore, WorkScheduler workScheduler) {
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
    }
}
