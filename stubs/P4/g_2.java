// Stand-in for org.bouncycastle.crypto.agreement.X25519Agreement (renamed P4.g_2, an R8-merged class);
// the agreement itself runs inside bcprov's HPKE.
package P4;

public final class g_2 {
    /** kind is R8's merge selector (16). */
    public g_2(int kind, boolean unused) {
    }
}
