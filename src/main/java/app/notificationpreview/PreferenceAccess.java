package app.notificationpreview;

import kotlin.jvm.functions.Function0;

/** Action 0 reads one key of a protected preferences file; any other action removes it. */
public final class PreferenceAccess implements Function0 {
    public final int action;
    public final SecureStorage storage;
    public final String fileName;
    public final String key;

    public PreferenceAccess(SecureStorage storage, String fileName, String key, int action) {
        this.action = action;
        this.storage = storage;
        this.fileName = fileName;
        this.key = key;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.action) {
            case 0:
                // Returns null when the key is absent.
                return this.storage.preferencesFor(this.fileName).getString(this.key, null);
            default:
                // commit() writes synchronously and returns false on failure. That result becomes
                // an exception, so a failed removal is never silent.
                if (this.storage.preferencesFor(this.fileName).edit().remove(this.key).commit()) {
                    return null;
                }
                throw new IllegalStateException("Protected storage is unavailable");
        }
    }
}
