// Stand-in for Guava ImmutableList as built by collect.Attempt (renamed collect.Requests): count elements, get(i).
package collect;

public final class Requests {
    public final int count;
    private final Object[] elements;

    Requests(Object[] elements) {
        this.elements = elements;
        this.count = elements.length;
    }

    public Object get(int index) {
        if (index < 0 || index >= count) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + count);
        }
        return elements[index];
    }
}
