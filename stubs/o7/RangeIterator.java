// Stand-in for kotlin.ranges.IntProgressionIterator (o7.RangeIterator): public field hasNext and nextInt(), as the
// decompiled callers read them; hands on to kotlin-stdlib's iterator.
package o7;

import java.util.Iterator;

import kotlin.collections.IntIterator;

public final class RangeIterator implements Iterator<Integer> {
    public boolean hasNext;
    private final IntIterator iterator;

    public RangeIterator(IntIterator iterator) {
        this.iterator = iterator;
        this.hasNext = iterator.hasNext();
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    @Override
    public Integer next() {
        return nextInt();
    }

    public int nextInt() {
        int value = iterator.nextInt();
        hasNext = iterator.hasNext();
        return value;
    }
}
