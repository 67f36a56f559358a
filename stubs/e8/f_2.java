// Stand-in for org.bouncycastle.crypto.params.X25519PublicKeyParameters (renamed e8.f_2); hands on to bcprov.
package e8;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.params.X25519PublicKeyParameters;

public final class f_2 extends F.d_2 {
    private final X25519PublicKeyParameters key;
    /** The raw 32-byte public key (BC's private data field). */
    public final byte[] n;

    public f_2(byte[] publicKey) {
        this.key = new X25519PublicKeyParameters(publicKey);
        this.n = key.getEncoded();
    }

    @Override
    public AsymmetricKeyParameter bcKey() {
        return key;
    }
}
