// Stand-in for kotlinx.atomicfu.AtomicBoolean as named in app/runtime/MutexGate (atomic.AtomicFlag): isSet = value,
// trySet = compareAndSet(false, true).
package atomic;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AtomicFlag {
    private final AtomicBoolean value;

    public AtomicFlag(boolean initial) {
        this.value = new AtomicBoolean(initial);
    }

    public boolean isSet() {
        return value.get();
    }

    public boolean trySet() {
        return value.compareAndSet(false, true);
    }
}
