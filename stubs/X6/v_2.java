// Stand-in for kotlin.collections.EmptySet (renamed X6.v_2); n = INSTANCE, from kotlin-stdlib.
package X6;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class v_2 {
    public static final Set n = SetsKt.emptySet();

    private v_2() {
    }
}
