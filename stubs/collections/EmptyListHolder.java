// Stand-in for kotlin.collections.EmptyList as named in app/notifications (collections.EmptyListHolder.EMPTY).
package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EmptyListHolder {
    public static final List EMPTY = CollectionsKt.emptyList();

    private EmptyListHolder() {
    }
}
