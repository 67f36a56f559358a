// Stand-in for a Media3 multi-input stream set (playback.StreamSet): slots by id, the current slot id (-1 = none),
// whether all are released, its listener and handler; advance() moves to the next unreleased slot after the current.
package playback;

import android.util.SparseArray;

import media.HandlerWrapper;

public class StreamSet {
    /** Told when every slot is released. */
    public interface Listener {
        void onAllReleased();
    }

    public final SparseArray<Object> slots = new SparseArray<>();
    public int currentId = -1;
    public boolean allReleased;
    public final Listener listener;
    public final HandlerWrapper handler;

    public StreamSet(Listener listener, HandlerWrapper handler) {
        this.listener = listener;
        this.handler = handler;
    }

    public void advance() {
        int index = slots.indexOfKey(currentId);
        for (int i = index + 1; i < slots.size(); i++) {
            if (!((StreamSlot) slots.valueAt(i)).released) {
                currentId = slots.keyAt(i);
                return;
            }
        }
    }
}
