// Stand-in for kotlin.collections.CollectionsKt (renamed X6.k_2); hands on to kotlin-stdlib.
package X6;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class k_2 {
    private k_2() {
    }

    /** takeLast */
    public static List A0(int n, List list) {
        return CollectionsKt.takeLast(list, n);
    }

    /** toCollection */
    public static Collection B0(Iterable iterable, Collection destination) {
        return CollectionsKt.toCollection(iterable, destination);
    }

    /** toList */
    public static List C0(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    /** toMutableSet */
    public static Set F0(Iterable iterable) {
        return CollectionsKt.toMutableSet(iterable);
    }

    /** toSet */
    public static Set G0(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }

    /** contains */
    public static boolean f0(Iterable iterable, Object element) {
        return CollectionsKt.contains(iterable, element);
    }

    /** distinct */
    public static List g0(Iterable iterable) {
        return CollectionsKt.distinct(iterable);
    }

    /** intersect */
    public static Set m0(Iterable iterable, Iterable other) {
        return CollectionsKt.intersect(iterable, other);
    }

    /** lastOrNull */
    public static Object r0(List list) {
        return CollectionsKt.lastOrNull(list);
    }

    /** plus */
    public static List u0(Collection collection, Iterable elements) {
        return CollectionsKt.plus(collection, elements);
    }

    /** single */
    public static Object w0(List list) {
        return CollectionsKt.single(list);
    }

    /** take */
    public static List z0(int n, Iterable iterable) {
        return CollectionsKt.take(iterable, n);
    }
}
