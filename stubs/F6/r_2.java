// Stand-in for org.bouncycastle.crypto.signers.Ed25519Signer's message buffer (renamed F6.r_2, an R8-merged
// class); verification hands on to bcprov's Ed25519Signer.
package F6;

import java.io.ByteArrayOutputStream;
import org.bouncycastle.crypto.signers.Ed25519Signer;

public final class r_2 extends ByteArrayOutputStream {
    /** kind is R8's merge selector (1). */
    public r_2(int kind, byte unused) {
    }

    /** verifySignature(publicKey, signature) over the bytes written so far. */
    public boolean l(e8.d_2 publicKey, byte[] signature) {
        Ed25519Signer signer = new Ed25519Signer();
        signer.init(false, publicKey.bcKey());
        signer.update(buf, 0, count);
        return signer.verifySignature(signature);
    }
}
