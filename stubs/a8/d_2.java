// Stand-in for org.bouncycastle.crypto.hpke.HPKEContextWithEncapsulation (renamed a8.d_2); hands on to
// bcprov.
package a8;

import org.bouncycastle.crypto.hpke.HPKEContextWithEncapsulation;

public final class d_2 extends g5.v_2 {
    /** The encapsulated key (getEncapsulation()). */
    public final byte[] s;

    d_2(HPKEContextWithEncapsulation context) {
        super(new a_2(context));
        this.s = context.getEncapsulation();
    }
}
