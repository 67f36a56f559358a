// Stand-in for two classes R8 merged under M3.i_2: org.bouncycastle.crypto.AsymmetricCipherKeyPair
// (public key o, private key p) and Media3's DefaultDataSource.Factory (context o, upstream factory p).
package M3;

import android.content.Context;

public final class i_2 {
    /** Key pair: the public key (getPublic()). Data source factory: the context. */
    public final Object o;
    /** Key pair: the private key (getPrivate()). Data source factory: the upstream factory. */
    public final Object p;

    /** AsymmetricCipherKeyPair(publicKey, privateKey); kind is R8's merge selector (17). */
    public i_2(Object publicKey, Object privateKey, int kind) {
        this.o = publicKey;
        this.p = privateKey;
    }

    /** DefaultDataSource.Factory(context, upstreamFactory). */
    public i_2(Context context, Object upstreamFactory) {
        this.o = context;
        this.p = upstreamFactory;
    }
}
