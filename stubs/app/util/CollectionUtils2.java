// Stand-in for kotlin.collections.MapsKt.mapCapacity as named in ChatPayloadCodec (app.util.CollectionUtils2);
// hands on to kotlin-stdlib.
package app.util;

import kotlin.collections.MapsKt;

public final class CollectionUtils2 {
    private CollectionUtils2() {
    }

    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
