// Stand-in for Media3 DefaultAnalyticsCollector (analytics.AnalyticsCollector): event times (here a
// MediaPeriodId-or-null plus the realtime clock) and sendEvent, which hands the event to its listeners.
package analytics;

import android.os.SystemClock;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.source.MediaSource;

public class AnalyticsCollector {
    /** AnalyticsListener.EventTime. */
    public static final class EventTime {
        public final long realtimeMs;
        public final MediaSource.MediaPeriodId periodId;

        public EventTime(long realtimeMs, MediaSource.MediaPeriodId periodId) {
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
        return eventTimeFor((MediaSource.MediaPeriodId) periodTracker.playingPeriod);
    }

    public EventTime readingEventTime() {
        // Media3's collector uses the reading period here; this stub uses the playing period, so
        // it returns the same as currentEventTime.
        return eventTimeFor((MediaSource.MediaPeriodId) periodTracker.playingPeriod);
    }

    public EventTime eventTimeFor(MediaSource.MediaPeriodId periodId) {
        return new EventTime(SystemClock.elapsedRealtime(), periodId);
    }

    public void sendEvent(EventTime eventTime, int eventFlag, Object event) {
        listeners.sendEvent(eventFlag, event);
    }
}
