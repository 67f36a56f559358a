// Stand-in for kotlin.collections.MapsKt as named in the tree (collections.CollectionUtils2); pairs are the renamed
// kotlin.Pair names (base.KeyValue and its subclasses). Hands on to kotlin-stdlib.
package collections;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class CollectionUtils2 {
    private CollectionUtils2() {
    }

    /** mapOf(pair) */
    public static Map mapOf(base.KeyValue pair) {
        return MapsKt.mapOf(new Pair(pair.key, pair.value));
    }

    /** plus(map, pair) */
    public static <K, V> Map<K, V> plus(Map<? extends K, ? extends V> map, base.KeyValue pair) {
        return MapsKt.plus(map, new Pair<K, V>((K) pair.key, (V) pair.value));
    }
}
