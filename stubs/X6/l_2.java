// Stand-in for kotlin.collections.CollectionsKt.listOf(vararg) (renamed X6.l_2.S); hands on to kotlin-stdlib.
package X6;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class l_2 {
    private l_2() {
    }

    public static List S(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
