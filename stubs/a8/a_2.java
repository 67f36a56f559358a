// Stand-in for org.bouncycastle.crypto.hpke.AEAD (renamed a8.a_2) as reached through an HPKE context;
// hands on to bcprov's HPKEContext.seal/open (AES-256-GCM).
package a8;

import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.hpke.HPKEContext;

public final class a_2 {
    private final HPKEContext context;

    a_2(HPKEContext context) {
        this.context = context;
    }

    /** Seals (forEncryption) or opens the first len bytes of buf with the given aad. */
    public byte[] b(int len, boolean forEncryption, byte[] aad, byte[] buf) throws V7.j_2 {
        try {
            return forEncryption ? context.seal(aad, buf, 0, len) : context.open(aad, buf, 0, len);
        } catch (InvalidCipherTextException e) {
            throw new V7.j_2(e.getMessage(), e);
        }
    }
}
