// Stand-in for kotlin.ranges.IntRange (renamed o7.c_2): built as the progression (first, last, 1); start = first;
// q = EMPTY.
package o7;

public final class c_2 extends a_2 {
    public static final c_2 q = new c_2(1, 0, 1);

    public final int start;

    public c_2(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
        this.start = start;
    }
}
