// Stand-in for kotlin.collections.MapsKt as named in app/notificationpreview (app.collections.CollectionUtils2):
// mapOf(vararg pairs) under two names, createMapBuilder and build. Pairs are the renamed kotlin.Pair names
// (base.KeyValue subclasses). Hands on to kotlin-stdlib.
package app.collections;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class CollectionUtils2 {
    private CollectionUtils2() {
    }

    /** createMapBuilder */
    public static app.builders.MapDraft createMap() {
        return new app.builders.MapDraft();
    }

    /** build(MapBuilder): the builder itself, now complete */
    public static app.builders.MapDraft finishMap(app.builders.MapDraft builder) {
        return builder;
    }

    /** mapOf(vararg pairs) */
    public static Map mapOf(app.pairs.KeyValue[] pairs) {
        return toMap(pairs);
    }

    /** mapOf(vararg pairs) */
    public static Map mapOfPairs(app.tuple.KeyValue[] pairs) {
        return toMap(pairs);
    }

    private static Map toMap(base.KeyValue[] pairs) {
        Pair[] converted = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            converted[i] = new Pair(pairs[i].key, pairs[i].value);
        }
        return MapsKt.mapOf(converted);
    }
}
