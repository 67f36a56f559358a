// Stand-in for Guava ImmutableList.builder() (collect.ListFactory.builder).
package collect;

public final class ListFactory {
    private ListFactory() {
    }

    public static Attempt builder() {
        return new Attempt(4);
    }
}
