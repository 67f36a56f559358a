// Stand-in for a kotlin.comparisons comparator wrapper (merged switch class C.KeyComparator). Only selector 2 is
// made in the tree; it orders by the wrapped comparator.
package C;

import java.util.Comparator;

public final class KeyComparator implements Comparator<Object> {
    private final Comparator<Object> comparator;

    public KeyComparator(Comparator comparator, int kind) {
        this.comparator = comparator;
    }

    @Override
    public int compare(Object first, Object second) {
        return comparator.compare(first, second);
    }
}
