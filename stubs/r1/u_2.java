// Stand-in for Media3 DefaultMediaSourceFactory (renamed r1.u_2): a = its delegate factory loader, b = the data
// source factory. A new one uses a default DefaultDataSource.Factory (M3.i_2) over a default HTTP factory (V1.e).
package r1;

import F.F0_2;

import android.content.Context;

public final class u_2 implements G_2 {
    public final F0_2 a;
    public Object b;

    public u_2(Context context) {
        this.b = new M3.i_2(context, new V1.e(1));
        this.a = new F0_2();
        this.a.s = this.b;
    }
}
