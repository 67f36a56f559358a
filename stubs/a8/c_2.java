// Stand-in for org.bouncycastle.crypto.hpke.HPKE in mode_auth with DHKEM(X25519, HKDF-SHA256),
// HKDF-SHA256 and AES-256-GCM (renamed a8.c_2; R8 folded the four ids into a no-arg constructor);
// hands on to bcprov.
package a8;

import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.hpke.HPKE;

public final class c_2 {
    private final HPKE hpke = new HPKE(HPKE.mode_auth, HPKE.kem_X25519_SHA256, HPKE.kdf_HKDF_SHA256, HPKE.aead_AES_GCM256);

    /** setupAuthR(enc, recipientKeyPair, info, senderPublicKey). */
    public g5.v_2 b(byte[] enc, M3.i_2 recipientKeyPair, byte[] info, e8.f_2 senderPublicKey) {
        return new g5.v_2(new a_2(hpke.setupAuthR(enc, bcPair(recipientKeyPair), info, senderPublicKey.bcKey())));
    }

    /** setupAuthS(recipientPublicKey, info, senderKeyPair). */
    public d_2 c(e8.f_2 recipientPublicKey, byte[] info, M3.i_2 senderKeyPair) {
        return new d_2(hpke.setupAuthS(recipientPublicKey.bcKey(), info, bcPair(senderKeyPair)));
    }

    private static AsymmetricCipherKeyPair bcPair(M3.i_2 pair) {
        return new AsymmetricCipherKeyPair(((F.d_2) pair.o).bcKey(), ((F.d_2) pair.p).bcKey());
    }
}
