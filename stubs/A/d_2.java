// Stand-in for two classes R8 merged under A.d_2: androidx.security.crypto.MasterKey.Builder
// (security-crypto, an AAR), which creates the master key in AndroidKeyStore, and a muxer holder whose
// muxer is in o.
package A;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import java.security.KeyStore;
import javax.crypto.KeyGenerator;

public class d_2 {
    /** Muxer holder: the muxer. */
    public Object o;
    private KeyGenParameterSpec spec;

    public d_2(Context context) {
    }

    /** setKeyGenParameterSpec(spec). */
    public d_2 B(KeyGenParameterSpec spec) {
        this.spec = spec;
        return this;
    }

    /** setKeyScheme(AES256_GCM): a 256-bit AES-GCM key under the default master key alias. */
    public d_2 C() {
        this.spec = new KeyGenParameterSpec.Builder("_androidx_security_master_key_",
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setKeySize(256)
                .build();
        return this;
    }

    /** build(): creates the key in AndroidKeyStore unless its alias already holds one. */
    public X0.a_2 i() {
        if (spec == null) {
            throw new IllegalArgumentException("build() called before setKeyGenParameterSpec or setKeyScheme.");
        }
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            if (!keyStore.containsAlias(spec.getKeystoreAlias())) {
                KeyGenerator generator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                generator.init(spec);
                generator.generateKey();
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot create master key " + spec.getKeystoreAlias(), e);
        }
        return new X0.a_2(spec.getKeystoreAlias());
    }
}
