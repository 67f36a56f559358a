// Stand-in for kotlin.collections.MapsKt as named in app/notifications (collections.MapUtils); pairs are the renamed
// kotlin.Pair names (base.KeyValue and its subclasses). Hands on to kotlin-stdlib.
package collections;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class MapUtils {
    private MapUtils() {
    }

    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    /** mapOf(vararg pairs) */
    public static Map mapOf(base.KeyValue[] pairs) {
        Pair[] converted = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            converted[i] = new Pair(pairs[i].key, pairs[i].value);
        }
        return MapsKt.mapOf(converted);
    }

    /** plus(map, pair) */
    public static Map plus(Map map, base.KeyValue pair) {
        return MapsKt.plus(map, new Pair(pair.key, pair.value));
    }
}
