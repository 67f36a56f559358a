// Stand-in for kotlinx.atomicfu.AtomicInt (atomicfu is not on the class path): incrementAndGet, made by
// kotlinx.atomicfu.AtomicFU.atomic(initial). FU is the field updater of its value, as in atomicfu.
package kotlinx.atomicfu;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class AtomicInt {
    private static final AtomicIntegerFieldUpdater<AtomicInt> FU =
            AtomicIntegerFieldUpdater.newUpdater(AtomicInt.class, "value");

    private volatile int value;

    AtomicInt(int initial) {
        this.value = initial;
    }

    public int incrementAndGet() {
        return FU.incrementAndGet(this);
    }
}
