// Stand-in for a Media3 stream-set submit lambda (tasks.DispatchTask; kind is R8's merge selector): when it runs, the
// item joins the pending items of the current slot.
package tasks;

import common.Payload;
import playback.StreamHolder;
import playback.StreamSlot;

public final class DispatchTask implements Runnable {
    public final StreamHolder holder;
    public final Payload item;
    public final int kind;

    public DispatchTask(StreamHolder holder, Payload item, int kind) {
        this.holder = holder;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void run() {
        synchronized (holder.streamSet) {
            StreamSlot slot = (StreamSlot) holder.streamSet.slots.get(holder.streamSet.currentId);
            if (slot != null) {
                slot.pending.add(item);
            }
        }
    }
}
