// Stand-in for org.bouncycastle.crypto.hpke.HKDF (renamed a8.b_2; package-private in bcprov, so the
// HKDF itself runs inside bcprov's HPKE).
package a8;

public final class b_2 {
    /** The KDF id (1 = HKDF-SHA256). */
    public final short kdfId;

    public b_2(short kdfId) {
        this.kdfId = kdfId;
    }
}
