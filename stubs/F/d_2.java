// Stand-in for org.bouncycastle.crypto.params.AsymmetricKeyParameter (renamed F.d_2); hands on to bcprov.
package F;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public abstract class d_2 {
    /** The bcprov key this stand-in wraps. */
    public abstract AsymmetricKeyParameter bcKey();
}
