// Stand-in for androidx.media3.common.util.ListenerSet: listeners bound to a looper. sendEvent hands an Event to
// every listener; it must be called on that looper's thread (the check is skipped when throwsWhenUsingWrongThread is
// false). The tree builds it with the looper's thread as well (R8 inlined ListenerSet.copy).
package androidx.media3.common.util;

import android.os.Looper;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerSet {
    /** ListenerSet.Event: what to do with one listener. */
    public interface Event {
        void invoke(Object listener);
    }

    /** ListenerSet.IterationFinishedEvent. */
    public interface IterationFinishedEvent {
    }

    public final CopyOnWriteArraySet listeners;
    public final Looper looper;
    public final Thread thread;
    public final Clock clock;
    public final IterationFinishedEvent iterationFinishedEvent;
    public final boolean throwsWhenUsingWrongThread;

    public ListenerSet(CopyOnWriteArraySet listeners, Looper looper, Thread thread, Clock clock, IterationFinishedEvent iterationFinishedEvent, boolean throwsWhenUsingWrongThread) {
        this.listeners = listeners;
        this.looper = looper;
        this.thread = thread;
        this.clock = clock;
        this.iterationFinishedEvent = iterationFinishedEvent;
        this.throwsWhenUsingWrongThread = throwsWhenUsingWrongThread;
    }

    public void add(Object listener) {
        listeners.add(listener);
    }

    /** An event that is not an Event has no action of its own and reaches nobody. */
    public void sendEvent(int eventFlag, Object event) {
        if (throwsWhenUsingWrongThread && Thread.currentThread() != thread) {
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
