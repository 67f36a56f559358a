// Stand-in for org.bouncycastle.crypto.params.Ed25519PublicKeyParameters (renamed e8.d_2); hands on to bcprov.
package e8;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.params.Ed25519PublicKeyParameters;

public final class d_2 extends F.d_2 {
    private final Ed25519PublicKeyParameters key;

    public d_2(byte[] publicKey) {
        this.key = new Ed25519PublicKeyParameters(publicKey);
    }

    @Override
    public AsymmetricKeyParameter bcKey() {
        return key;
    }
}
