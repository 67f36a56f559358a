// Stand-in for org.bouncycastle.crypto.generators.X25519KeyPairGenerator (renamed T2.b_2, an R8-merged
// class); hands on to bcprov.
package T2;

import java.security.SecureRandom;
import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.generators.X25519KeyPairGenerator;
import org.bouncycastle.crypto.params.X25519KeyGenerationParameters;
import org.bouncycastle.crypto.params.X25519PrivateKeyParameters;
import org.bouncycastle.crypto.params.X25519PublicKeyParameters;

public final class b_2 {
    /** The random source set by init(...). */
    public SecureRandom o;

    /** kind is R8's merge selector (7). */
    public b_2(int kind, boolean unused) {
    }

    /** generateKeyPair(): public key in o, private key in p. */
    public M3.i_2 t() {
        X25519KeyPairGenerator generator = new X25519KeyPairGenerator();
        generator.init(new X25519KeyGenerationParameters(o));
        AsymmetricCipherKeyPair pair = generator.generateKeyPair();
        e8.f_2 publicKey = new e8.f_2(((X25519PublicKeyParameters) pair.getPublic()).getEncoded());
        e8.e privateKey = new e8.e(((X25519PrivateKeyParameters) pair.getPrivate()).getEncoded());
        return new M3.i_2(publicKey, privateKey, 17);
    }
}
