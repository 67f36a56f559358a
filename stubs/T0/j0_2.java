// Stand-in for Media3 Tracks (renamed T0.j0_2): a = the groups (Tracks.Group = T0.i0_2) as an immutable list.
package T0;

import q4.m0_2;

public final class j0_2 {
    public static final j0_2 EMPTY = new j0_2(m0_2.r);

    public final m0_2 a;

    public j0_2(m0_2 groups) {
        this.a = groups;
    }
}
