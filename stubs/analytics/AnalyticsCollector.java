// Stand-in for Media3 DefaultAnalyticsCollector (analytics.AnalyticsCollector): event times (here a
// PeriodId-or-null plus the realtime clock) and sendEvent, which hands the event to its listeners.
package analytics;

import android.os.SystemClock;

import source.PeriodId;
import androidx.media3.common.util.ListenerSet;

public class AnalyticsCollector {
    /** AnalyticsListener.EventTime. */
    public static final class EventTime {
        public final long realtimeMs;
        public final PeriodId periodId;

        public EventTime(long realtimeMs, PeriodId periodId) {
            this.realtimeMs = realtimeMs;
            this.periodId = periodId;
        }
    }

    /** MediaPeriodQueueTracker: the period being played. */
    public static final class PeriodTracker {
        public Object playingPeriod;
    }

    public final PeriodTracker periodTracker = new PeriodTracker();
    public final ListenerSet listeners;

    public AnalyticsCollector(ListenerSet listeners) {
        this.listeners = listeners;
    }

    public EventTime currentEventTime() {
        return eventTimeFor((PeriodId) periodTracker.playingPeriod);
    }

    public EventTime readingEventTime() {
        return eventTimeFor((PeriodId) periodTracker.playingPeriod);
    }

    public EventTime eventTimeFor(PeriodId periodId) {
        return new EventTime(SystemClock.elapsedRealtime(), periodId);
    }

    public void sendEvent(EventTime eventTime, int eventFlag, Object event) {
        listeners.sendEvent(eventFlag, event);
    }
}
