// Stand-in for org.bouncycastle.crypto.hpke.DHKEM (renamed R.k_2) for DHKEM(X25519, HKDF-SHA256);
// hands on to bcprov's public HPKE API.
package R;

import org.bouncycastle.crypto.hpke.HPKE;

public final class k_2 {
    /** The KEM's HKDF. */
    public a8.b_2 e_2;
    /** The key agreement. */
    public P4.g_2 d;
    /** Nsecret. */
    public int a;
    /** Nsk. */
    public int b;
    /** The key pair generator (a T2.b_2). */
    public Object c;

    /** SerializePublicKey: the raw 32-byte X25519 public key. */
    public byte[] b(F.d_2 publicKey) {
        HPKE hpke = new HPKE(HPKE.mode_auth, HPKE.kem_X25519_SHA256, HPKE.kdf_HKDF_SHA256, HPKE.aead_AES_GCM256);
        return hpke.serializePublicKey(publicKey.bcKey());
    }
}
