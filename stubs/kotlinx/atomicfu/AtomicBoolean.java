// Stand-in for kotlinx.atomicfu.AtomicBoolean (atomicfu is not on the class path): value and compareAndSet, made by
// kotlinx.atomicfu.AtomicFU.atomic(initial).
package kotlinx.atomicfu;

public final class AtomicBoolean {
    private final java.util.concurrent.atomic.AtomicBoolean value;

    AtomicBoolean(boolean initial) {
        this.value = new java.util.concurrent.atomic.AtomicBoolean(initial);
    }

    public boolean getValue() {
        return value.get();
    }

    public boolean compareAndSet(boolean expect, boolean update) {
        return value.compareAndSet(expect, update);
    }
}
