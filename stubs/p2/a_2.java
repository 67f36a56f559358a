// Stand-in for androidx.security.crypto.EncryptedSharedPreferences.Editor (security-crypto, an AAR;
// renamed p2.a_2): encrypts each key name and String value on the way into the framework editor.
package p2;

import android.content.SharedPreferences;
import java.util.Set;

public class a_2 implements SharedPreferences.Editor {
    private final b_2 prefs;
    private final SharedPreferences.Editor backing;

    protected a_2(b_2 prefs, SharedPreferences.Editor backing) {
        this.prefs = prefs;
        this.backing = backing;
    }

    @Override
    public a_2 putString(String key, String value) {
        if (value == null) {
            backing.remove(prefs.encryptKey(key));
        } else {
            backing.putString(prefs.encryptKey(key), prefs.encrypt(key, value));
        }
        return this;
    }

    @Override
    public a_2 putStringSet(String key, Set<String> values) {
        throw new UnsupportedOperationException("only String values are stored");
    }

    @Override
    public a_2 putInt(String key, int value) {
        throw new UnsupportedOperationException("only String values are stored");
    }

    @Override
    public a_2 putLong(String key, long value) {
        throw new UnsupportedOperationException("only String values are stored");
    }

    @Override
    public a_2 putFloat(String key, float value) {
        throw new UnsupportedOperationException("only String values are stored");
    }

    @Override
    public a_2 putBoolean(String key, boolean value) {
        throw new UnsupportedOperationException("only String values are stored");
    }

    @Override
    public a_2 remove(String key) {
        backing.remove(prefs.encryptKey(key));
        return this;
    }

    @Override
    public a_2 clear() {
        backing.clear();
        return this;
    }

    @Override
    public boolean commit() {
        return backing.commit();
    }

    @Override
    public void apply() {
        backing.apply();
    }
}
