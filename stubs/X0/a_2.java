// Stand-in for androidx.security.crypto.MasterKey (security-crypto, an AAR; renamed X0.a_2): names an AES
// key held in the AndroidKeyStore provider, which keeps it.
package X0;

import java.security.KeyStore;
import javax.crypto.SecretKey;

public final class a_2 {
    /** The key's alias in AndroidKeyStore. */
    public final String alias;

    public a_2(String alias) {
        this.alias = alias;
    }

    /** The key from AndroidKeyStore. */
    public SecretKey secretKey() {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            return (SecretKey) keyStore.getKey(alias, null);
        } catch (Exception e) {
            throw new IllegalStateException("master key " + alias + " is unavailable", e);
        }
    }
}
