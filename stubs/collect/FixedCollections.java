// Stand-in for the Guava holder of the empty ImmutableCollection (renamed collect.FixedCollections.EMPTY).
package collect;

public final class FixedCollections {
    public static final FixedCollection EMPTY = FixedList.EMPTY;

    private FixedCollections() {
    }
}
