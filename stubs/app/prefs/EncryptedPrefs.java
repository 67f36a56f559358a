// Stand-in for androidx.security.crypto.EncryptedSharedPreferences under the invented name
// app.prefs.EncryptedPrefs; the same stand-in as p2.b_2, whose editors are PrefsEditor.
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class EncryptedPrefs extends p2.b_2 {
    private EncryptedPrefs(Context context, String fileName, X0.a_2 masterKey) {
        super(context, fileName, masterKey);
    }

    /** EncryptedSharedPreferences.create(context, fileName, masterKey, AES256_SIV, AES256_GCM). */
    public static EncryptedPrefs open(Context context, String fileName, X0.a_2 masterKey) {
        return new EncryptedPrefs(context, fileName, masterKey);
    }

    @Override
    protected p2.a_2 editor(SharedPreferences.Editor backingEditor) {
        return new PrefsEditor(this, backingEditor);
    }
}
