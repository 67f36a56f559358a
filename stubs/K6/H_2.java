// Stand-in for the AndroidX Window tracker's layout listener (renamed K6.H_2): a Consumer<WindowLayoutInfo> that keeps the last layout it got.
package K6;

public class H_2 implements C0.a_2 {
    public y2.j_2 last;

    @Override
    public void accept(Object value) {
        last = (y2.j_2) value;
    }
}
