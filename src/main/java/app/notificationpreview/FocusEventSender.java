/*
 * Sends window focus events to the Flutter side through a MessageRelay and keeps the pending focus
 * sequence between calls.
 */
package app.notificationpreview;

import kotlin.collections.MapsKt;
import kotlin.Pair;
import java.util.concurrent.atomic.AtomicLong;

public final class FocusEventSender {

    public static final AtomicLong sequenceCounter = new AtomicLong();

    public final MessageRelay sender;

    public boolean focused;

    public Long pendingSequence;

    /** The activity is resumed (set in onResume, cleared in onPause and onDestroy). */
    public boolean resumed;

    public FocusEventSender(MessageRelay sender) {
        this.sender = sender;
    }

    /**
     * Builds the lets.androidWindowFocus map and returns the relay's Boolean. Any exception,
     * including a reply that is not a Boolean failing the cast, gives false.
     */
    public final boolean sendEvent(String phase, long sequence) {
        try {
            MessageRelay sender = this.sender;
            Pair[] pairs = {new Pair("type", "lets.androidWindowFocus"), new Pair("phase", phase), new Pair("sequence", Long.valueOf(sequence))};
            Object delivered = sender.invoke(MapsKt.mapOf(pairs));

            return ((Boolean) delivered).booleanValue();
        } catch (Exception unused) {
            return false;
        }
    }

    /**
     * Clears pendingSequence before sending, so the paused event for a sequence goes out at most
     * once and a later call with nothing pending sends nothing.
     */
    public final void sendPausedEvent() {
        this.focused = false;
        Long pending = this.pendingSequence;
        if (pending != null) {
            long sequence = pending.longValue();
            this.pendingSequence = null;
            sendEvent("paused", sequence);
        }
    }
}
