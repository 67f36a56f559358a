// Stand-in for a Media3 analytics event lambda carrying decoder counters (events.EventInvocation; kind is R8's
// merge selector); its body is not known.
package events;

import analytics.AnalyticsCollector;
import androidx.media3.exoplayer.DecoderCounters;

public final class EventInvocation {
    public final AnalyticsCollector.EventTime eventTime;
    public final DecoderCounters counters;
    public final int kind;

    public EventInvocation(AnalyticsCollector.EventTime eventTime, DecoderCounters counters, int kind) {
        this.eventTime = eventTime;
        this.counters = counters;
        this.kind = kind;
    }
}
