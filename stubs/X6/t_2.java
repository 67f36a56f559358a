// Stand-in for kotlin.collections.EmptyList (renamed X6.t_2); n = INSTANCE, from kotlin-stdlib.
package X6;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class t_2 {
    public static final List n = CollectionsKt.emptyList();

    private t_2() {
    }
}
