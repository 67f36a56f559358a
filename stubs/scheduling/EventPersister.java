// Stand-in for com.google.android.datatransport.runtime.scheduling.DefaultScheduler (as scheduling.EventPersister):
// its event store and work scheduler.
package scheduling;

import runtime.TransportContext;

public final class EventPersister {
    /** Schedules upload work for a destination. */
    public interface Scheduler {
        void schedule(TransportContext context, int attemptNumber, boolean force);
    }

    public final Object eventStore;
    public final Scheduler scheduler;

    public EventPersister(Object eventStore, Scheduler scheduler) {
        this.eventStore = eventStore;
        this.scheduler = scheduler;
    }
}
