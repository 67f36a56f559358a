// Stand-in for org.bouncycastle.math.ec.rfc7748.X25519 (renamed h8.a_2); hands on to bcprov.
package h8;

import org.bouncycastle.math.ec.rfc7748.X25519;

public final class a_2 {
    private a_2() {
    }

    /** clampPrivateKey(k), in place. */
    public static void c(byte[] privateKey) {
        X25519.clampPrivateKey(privateKey);
    }
}
