// Stand-in for androidx.security.crypto.EncryptedSharedPreferences.Editor under the invented name
// app.prefs.PrefsEditor; the same stand-in as p2.a_2.
package app.prefs;

import android.content.SharedPreferences;

public class PrefsEditor extends p2.a_2 {
    PrefsEditor(EncryptedPrefs prefs, SharedPreferences.Editor backing) {
        super(prefs, backing);
    }
}
