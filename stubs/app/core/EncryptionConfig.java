// Stand-in for androidx.security.crypto.MasterKey.Builder under the invented name app.core.EncryptionConfig;
// the same stand-in as A.d_2: prepare() = setKeyScheme(AES256_GCM), build() = build().
package app.core;

import android.content.Context;

public class EncryptionConfig extends A.d_2 {
    public EncryptionConfig(Context context) {
        super(context);
    }

    public EncryptionConfig prepare() {
        C();
        return this;
    }

    public X0.a_2 build() {
        return i();
    }
}
