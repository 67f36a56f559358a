// Stand-in for kotlin.collections.EmptyList as named in app/media/MediaHelper (collections.EmptyItems.INSTANCE).
package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EmptyItems {
    public static final List<String> INSTANCE = CollectionsKt.emptyList();

    private EmptyItems() {
    }
}
