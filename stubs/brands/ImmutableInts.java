// Stand-in for Guava ImmutableIntArray (brands.ImmutableInts): the first length values of an array.
package brands;

public final class ImmutableInts {
    public static final ImmutableInts EMPTY = new ImmutableInts(new int[0], 0);

    public final int length;
    private final int[] values;

    public ImmutableInts(int[] values, int length) {
        this.values = values;
        this.length = length;
    }

    public int get(int index) {
        if (index < 0 || index >= length) {
            throw new IndexOutOfBoundsException("index " + index + ", length " + length);
        }
        return values[index];
    }
}
