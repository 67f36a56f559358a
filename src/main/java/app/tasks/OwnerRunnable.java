package app.tasks;

import app.core.StackFrame;
import app.dispatch.ExecutorDispatcher;
import app.notificationpreview.IncomingShareStore;

import features.GuestLinkIntake;

/**
 * R8-merged Runnable: selector picks the work done for owner.
 * 19: the guest-link intake changed: tell Dart on the intake's event channel.
 * 20: the incoming-share queue, its owner or its stored error changed: tell Dart ("changed").
 * 21: the serial task queue (ExecutorDispatcher) runs its next frame.
 */
public final class OwnerRunnable implements Runnable {
    public final Object owner;
    public final int selector;

    public OwnerRunnable(Object owner, int selector) {
        this.owner = owner;
        this.selector = selector;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 19: {
                GuestLinkIntake bridge = (GuestLinkIntake) owner;
                if (!bridge.destroyed && bridge.events != null) {
                    bridge.events.success("changed");
                }
                return;
            }
            case 20: {
                IncomingShareStore store = (IncomingShareStore) owner;
                if (!store.closed) {
                    store.channel.invokeMethod("changed", null, null);
                }
                return;
            }
            case 21: {
                ExecutorDispatcher queue = (ExecutorDispatcher) owner;
                if (queue.running.compareAndSet(false, true)) {
                    try {
                        StackFrame frame = (StackFrame) queue.queue.poll();
                        if (frame != null) {
                            frame.run();
                        }
                    } finally {
                        queue.running.set(false);
                        if (!queue.queue.isEmpty()) {
                            queue.executor.execute(new OwnerRunnable(queue, 21));
                        }
                    }
                }
                return;
            }
            default:
                throw new IllegalArgumentException("Unknown selector " + selector);
        }
    }
}
