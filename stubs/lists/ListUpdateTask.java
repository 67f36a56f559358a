// Stand-in for a list-change notification task (unidentified library, as lists.ListUpdateTask): its listener.
package lists;

import java.util.ArrayList;

public final class ListUpdateTask {
    /** Told the new list. */
    public interface Listener {
        void onListChanged(ArrayList<?> list);
    }

    public final Listener listener;

    public ListUpdateTask(Listener listener) {
        this.listener = listener;
    }
}
