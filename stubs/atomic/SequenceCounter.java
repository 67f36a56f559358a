// Stand-in for kotlinx.atomicfu.AtomicInt as named in the CameraPipe code (atomic.SequenceCounter); VALUE_UPDATER is
// the field updater of its value, which R8 inlined into the callers.
package atomic;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class SequenceCounter {
    public static final AtomicIntegerFieldUpdater<SequenceCounter> VALUE_UPDATER =
            AtomicIntegerFieldUpdater.newUpdater(SequenceCounter.class, "value");

    private volatile int value;

    public SequenceCounter(int initial) {
        this.value = initial;
    }
}
