// Stand-in for kotlin.collections.CollectionsKt.collectionSizeOrDefault (renamed X6.m_2.W); hands on to kotlin-stdlib.
package X6;

import kotlin.collections.CollectionsKt;

public final class m_2 {
    private m_2() {
    }

    public static int W(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
