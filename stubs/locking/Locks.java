// Stand-in for Mutex.unlock$default (unlock with no owner) as named in the CameraPipe code (locking.Locks.release).
package locking;

public final class Locks {
    private Locks() {
    }

    public static void release(Lock lock) {
        lock.unlock(null);
    }
}
