// Stand-in for kotlin.collections.ArrayDeque as named in the CameraPipe code (collections.ArrayQueue): a list with
// addLast.
package collections;

import java.util.ArrayList;

public final class ArrayQueue extends ArrayList<Object> {
    public ArrayQueue() {
    }

    public void addLast(Object element) {
        add(element);
    }
}
