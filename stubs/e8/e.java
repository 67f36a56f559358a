// Stand-in for org.bouncycastle.crypto.params.X25519PrivateKeyParameters (renamed e8.e); hands on to bcprov.
package e8;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.params.X25519PrivateKeyParameters;

public final class e extends F.d_2 {
    private final X25519PrivateKeyParameters key;
    /** The raw 32-byte private key (BC's private data field). */
    public final byte[] n;

    public e(byte[] privateKey) {
        this.key = new X25519PrivateKeyParameters(privateKey);
        this.n = key.getEncoded();
    }

    /** generatePublicKey(). */
    public f_2 D() {
        return new f_2(key.generatePublicKey().getEncoded());
    }

    @Override
    public AsymmetricKeyParameter bcKey() {
        return key;
    }
}
