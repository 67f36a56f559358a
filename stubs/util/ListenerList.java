// Stand-in for Media3 ListenerSet (renamed util.ListenerList): listeners bound to a looper. sendEvent hands an
// Event to every listener; it must be called on that looper (the thread check is skipped when strict is false).
package util;

import android.os.Looper;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerList {
    /** ListenerSet.Event: what to do with one listener. */
    public interface Event {
        void invoke(Object listener);
    }

    public final CopyOnWriteArraySet listeners;
    public final Looper looper;
    public final Thread thread;
    public final TimeSource clock;
    public final IterationCallback iterationCallback;
    public final boolean strict;

    public ListenerList(CopyOnWriteArraySet listeners, Looper looper, Thread thread, TimeSource clock, IterationCallback iterationCallback, boolean strict) {
        this.listeners = listeners;
        this.looper = looper;
        this.thread = thread;
        this.clock = clock;
        this.iterationCallback = iterationCallback;
        this.strict = strict;
    }

    public void add(Object listener) {
        listeners.add(listener);
    }

    /** An event that is not an Event has no action of its own and reaches nobody. */
    public void sendEvent(int eventFlag, Object event) {
        if (strict && Thread.currentThread() != thread) {
            throw new IllegalStateException("Listeners are called on the wrong thread");
        }
        if (!(event instanceof Event)) {
            return;
        }
        for (Object listener : listeners) {
            ((Event) event).invoke(listener);
        }
    }
}
