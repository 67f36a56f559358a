// Stand-in for org.bouncycastle.crypto.hpke.HPKEContext (renamed g5.v_2); hands on to bcprov.
package g5;

public class v_2 {
    /** The context's AEAD (an a8.a_2). */
    public final Object n;

    public v_2(Object aead) {
        this.n = aead;
    }
}
