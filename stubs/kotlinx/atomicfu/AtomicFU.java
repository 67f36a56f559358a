// Stand-in for kotlinx.atomicfu.AtomicFU (atomicfu is not on the class path): atomic(initial) makes an atomic boolean,
// here atomic.AtomicFlag, the stand-in for kotlinx.atomicfu.AtomicBoolean.
package kotlinx.atomicfu;

public final class AtomicFU {
    private AtomicFU() {
    }

    public static atomic.AtomicFlag atomic(boolean initial) {
        return new atomic.AtomicFlag(initial);
    }
}
