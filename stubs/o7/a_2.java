// Stand-in for kotlin.ranges.IntProgression (renamed o7.a_2): n = first, o = last; iterating gives an
// o7.RangeIterator. Hands on to kotlin-stdlib's IntProgression.
package o7;

import java.util.Iterator;

import kotlin.ranges.IntProgression;

public class a_2 implements Iterable<Integer> {
    public final int n;
    public final int o;
    private final IntProgression progression;

    public a_2(int start, int endInclusive, int step) {
        this.progression = IntProgression.Companion.fromClosedRange(start, endInclusive, step);
        this.n = progression.getFirst();
        this.o = progression.getLast();
    }

    @Override
    public Iterator<Integer> iterator() {
        return new RangeIterator(progression.iterator());
    }
}
