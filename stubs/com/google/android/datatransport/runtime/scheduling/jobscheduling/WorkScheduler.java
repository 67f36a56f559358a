// Stand-in for com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler: schedules upload
// work for a destination.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;

public interface WorkScheduler {
    void schedule(TransportContext transportContext, int attemptNumber, boolean force);
}
