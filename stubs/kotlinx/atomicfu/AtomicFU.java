// Stand-in for kotlinx.atomicfu.AtomicFU (atomicfu is not on the class path): atomic(initial) makes a
// kotlinx.atomicfu.AtomicBoolean or AtomicInt.
package kotlinx.atomicfu;

public final class AtomicFU {
    private AtomicFU() {
    }

    public static AtomicBoolean atomic(boolean initial) {
        return new AtomicBoolean(initial);
    }

    public static AtomicInt atomic(int initial) {
        return new AtomicInt(initial);
    }
}
