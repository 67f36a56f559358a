/*
 * Wraps either a Mutex (kind 0) or a Delivery (kind 1) with an atomic flag, so that each gate
 * performs its release at most once. tryUnlock changes the flag from false to true; only the
 * caller that wins does the release and gets true, and every later call gets false. For a
 * Delivery, the release lowers its pending count under the delivery's lock. When that count
 * reaches zero on an open delivery, it launches a DelayedDispatch coroutine and stores the job.
 * isLocked reports the flag itself, which becomes true after the release.
 */
package app.runtime;

import kotlinx.atomicfu.AtomicBoolean;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.sync.Mutex;

/**
 * One-shot release handle: the first {@link #tryUnlock()} call releases the
 * owner (a mutex, or one pending use of a {@link Delivery}).
 */
public final class MutexGate {
    public final int kind;
    public final Object owner;
    /**
     * Starts false and flips to true once, on the first successful tryUnlock.
     */
    public final AtomicBoolean gate;

    public MutexGate(Mutex c) {
        this.kind = 0;
        Intrinsics.checkNotNullParameter(c, "mutex");
        this.owner = c;
        this.gate = kotlinx.atomicfu.AtomicFU.atomic(false);
    }

    public MutexGate(Delivery c) {
        this.kind = 1;
        this.owner = c;
        this.gate = kotlinx.atomicfu.AtomicFU.atomic(false);
    }

    /**
     * Both kinds read the same flag.
     */
    public final boolean isLocked() {
        boolean b;
        switch (kind) {
        case 0:
            b = gate.getValue();
            break;
        default:
            b = gate.getValue();
            break;
        }
        return b;
    }

    public final boolean tryUnlock() {
        switch (kind) {
        case 0: {
            boolean y = false;
            // Only the first successful compareAndSet releases, so the mutex is never released
            // twice through one gate.
            if (gate.compareAndSet(false, true)) {
                y = true;
                ((Mutex) owner).unlock(null);
            }
            return y;
        }
        default: {
            boolean y = false;
            if (gate.compareAndSet(false, true)) {
                y = true;
                Delivery c = (Delivery) owner;
                // The count and the launch share c.lock: pending 2 becomes 1 and nothing happens,
                // while 1 becomes 0 and starts the dispatch.
                synchronized (c.lock) {
                    int previous = c.pending;
                    int p = previous - 1;
                    if ((c.pending = p) == 0) {
                        // A closed delivery gets no new dispatch job even when its count reaches
                        // zero.
                        if (!c.closed) {
                            c.job = BuildersKt.launch((CoroutineScope) c.scope, EmptyCoroutineContext.INSTANCE,
                                    CoroutineStart.DEFAULT, new DelayedDispatch(c, null));
                        }
                    }
                }
            }
            return y;
        }
        }
    }
}
