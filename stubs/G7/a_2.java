// Stand-in for kotlin.collections.CollectionsKt.listOf(element) (renamed G7.a_2.I); hands on to kotlin-stdlib.
package G7;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class a_2 {
    private a_2() {
    }

    public static List I(Object element) {
        return CollectionsKt.listOf(element);
    }
}
