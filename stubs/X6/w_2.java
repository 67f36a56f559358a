// Stand-in for kotlin.collections.MapsKt (renamed X6.w_2); hands on to kotlin-stdlib. Pairs come as kotlin.Pair or
// as W6.f_2 (the renamed Pair), which is turned into a kotlin.Pair.
package X6;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class w_2 {
    private w_2() {
    }

    /** createMapBuilder */
    public static Y6.f_2 M() {
        return new Y6.f_2();
    }

    /** build(MapBuilder) */
    public static Map L(Y6.f_2 builder) {
        return Collections.unmodifiableMap(builder);
    }

    /** mapCapacity */
    public static int P(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    /** mapOf(pair) */
    public static Map Q(Pair pair) {
        return MapsKt.mapOf(pair);
    }

    public static Map Q(W6.f_2 pair) {
        return MapsKt.mapOf(toPair(pair));
    }

    /** mapOf(vararg pairs) */
    public static Map R(Pair[] pairs) {
        return MapsKt.mapOf(pairs);
    }

    public static Map R(W6.f_2[] pairs) {
        Pair[] converted = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            converted[i] = toPair(pairs[i]);
        }
        return MapsKt.mapOf(converted);
    }

    /** toMap(Iterable of pairs) */
    public static Map W(Iterable pairs) {
        ArrayList<Pair<Object, Object>> converted = new ArrayList<>();
        for (Object pair : pairs) {
            converted.add(pair instanceof W6.f_2 ? toPair((W6.f_2) pair) : (Pair<Object, Object>) pair);
        }
        return MapsKt.toMap(converted);
    }

    private static Pair<Object, Object> toPair(W6.f_2 pair) {
        return new Pair<>(pair.n, pair.o);
    }
}
