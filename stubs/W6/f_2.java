// Stand-in for kotlin.Pair (renamed W6.f_2): n = first, o = second.
package W6;

public final class f_2 {
    public final Object n;
    public final Object o;

    public f_2(Object first, Object second) {
        this.n = first;
        this.o = second;
    }
}
