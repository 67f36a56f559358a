// Stand-in for org.bouncycastle.crypto.CryptoServicesRegistrar (renamed V7.g_2); hands on to bcprov.
package V7;

import java.security.SecureRandom;
import java.util.concurrent.atomic.AtomicReference;
import org.bouncycastle.crypto.CryptoServicesRegistrar;

public final class g_2 {
    /** The registrar's services constraints. */
    public static final AtomicReference<e> c = new AtomicReference<>(CryptoServicesRegistrar::checkConstraints);

    private g_2() {
    }

    /** getSecureRandom(). */
    public static SecureRandom b() {
        return CryptoServicesRegistrar.getSecureRandom();
    }
}
