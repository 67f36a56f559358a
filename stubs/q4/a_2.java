// Stand-in for Guava UnmodifiableListIterator (renamed q4.a_2): walks a list and refuses changes.
package q4;

import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class a_2 implements ListIterator<Object> {
    private final List<Object> list;
    private int next;

    /**
     * Accepts any start index without a range check, unlike Guava, whose
     * ImmutableList.listIterator(int) throws IndexOutOfBoundsException when the index lies outside
     * 0 to size.
     */
    public a_2(List<Object> list, int index) {
        this.list = list;
        this.next = index;
    }

    @Override
    public boolean hasNext() {
        return next < list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return list.get(next++);
    }

    @Override
    public boolean hasPrevious() {
        return next > 0;
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return list.get(--next);
    }

    @Override
    public int nextIndex() {
        return next;
    }

    @Override
    public int previousIndex() {
        return next - 1;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(Object element) {
        throw new UnsupportedOperationException();
    }
}
