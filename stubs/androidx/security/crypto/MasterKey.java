// Stand-in for androidx.security.crypto.MasterKey and its Builder (security-crypto, an AAR): names an AES key
// held in the AndroidKeyStore provider, which keeps it. The Builder's setKeyScheme() stands for
// setKeyScheme(KeyScheme.AES256_GCM), the one scheme there is (R8 dropped the constant argument).
package androidx.security.crypto;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import java.security.KeyStore;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public final class MasterKey {
    /** The key's alias in AndroidKeyStore. */
    private final String mKeyAlias;

    MasterKey(String keyAlias) {
        this.mKeyAlias = keyAlias;
    }

    /** The key from AndroidKeyStore (the stand-in's own access for EncryptedSharedPreferences). */
    SecretKey secretKey() {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            return (SecretKey) keyStore.getKey(mKeyAlias, null);
        } catch (Exception e) {
            throw new IllegalStateException("master key " + mKeyAlias + " is unavailable", e);
        }
    }

    /** Creates the master key in AndroidKeyStore. */
    public static final class Builder {
        private KeyGenParameterSpec spec;

        public Builder(Context context) {
        }

        public Builder setKeyGenParameterSpec(KeyGenParameterSpec spec) {
            this.spec = spec;
            return this;
        }

        /** setKeyScheme(AES256_GCM): a 256-bit AES-GCM key under the default master key alias. */
        public Builder setKeyScheme() {
            this.spec = new KeyGenParameterSpec.Builder("_androidx_security_master_key_",
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setKeySize(256)
                    .build();
            return this;
        }

        /** Creates the key in AndroidKeyStore unless its alias already holds one. */
        public MasterKey build() {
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
            return new MasterKey(spec.getKeystoreAlias());
        }
    }
}
