// Stand-in for Guava ImmutableList (renamed collect.FixedList); EMPTY = ImmutableList.of().
package collect;

public final class FixedList extends FixedCollection {
    public static final FixedList EMPTY = new FixedList();

    private FixedList() {
    }
}
