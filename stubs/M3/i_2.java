// Stand-in for Media3's DefaultDataSource.Factory (renamed M3.i_2; R8 had merged it with BouncyCastle's
// AsymmetricCipherKeyPair, which the tree now uses under its own name): context o, upstream factory p.
package M3;

import android.content.Context;

public final class i_2 {
    /** The context. */
    public final Object o;
    /** The upstream factory. */
    public final Object p;

    /** DefaultDataSource.Factory(context, upstreamFactory). */
    public i_2(Context context, Object upstreamFactory) {
        this.o = context;
        this.p = upstreamFactory;
    }
}
