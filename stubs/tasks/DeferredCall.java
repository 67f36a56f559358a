// Stand-in for a Media3 deferred state-queue call (tasks.DeferredCall; kind is R8's merge selector): when it runs, its
// operation is no longer pending and the queue takes the update's value.
package tasks;

import media.PlaybackStateQueue;
import player.StateUpdate;

public final class DeferredCall implements Runnable {
    public final PlaybackStateQueue queue;
    public final StateUpdate update;
    public final int kind;

    public DeferredCall(PlaybackStateQueue queue, StateUpdate update, int kind) {
        this.queue = queue;
        this.update = update;
        this.kind = kind;
    }

    @Override
    public void run() {
        queue.pendingOperations--;
        queue.apply(update.value);
    }
}
