// Stand-in for kotlin.collections.SetsKt (renamed X6.z_2): K = plus(Set, Iterable); hands on to kotlin-stdlib.
package X6;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class z_2 {
    private z_2() {
    }

    public static Set K(Set set, Iterable elements) {
        return SetsKt.plus(set, elements);
    }
}
