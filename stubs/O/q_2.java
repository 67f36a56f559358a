// Stand-in for kotlin.collections.SetsKt.setOf(element) (renamed O.q_2.C); hands on to kotlin-stdlib.
package O;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class q_2 {
    private q_2() {
    }

    public static Set C(Object element) {
        return SetsKt.setOf(element);
    }
}
