// Stand-in for Guava ImmutableCollection (renamed collect.FixedCollection), used here only as an empty value.
package collect;

public class FixedCollection {
    FixedCollection() {
    }
}
