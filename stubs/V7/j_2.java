// Stand-in for org.bouncycastle.crypto.InvalidCipherTextException (renamed V7.j_2); a subclass of the
// real one, thrown when bcprov fails to open a ciphertext.
package V7;

import org.bouncycastle.crypto.InvalidCipherTextException;

public class j_2 extends InvalidCipherTextException {
    public j_2(String message, Throwable cause) {
        super(message, cause);
    }
}
