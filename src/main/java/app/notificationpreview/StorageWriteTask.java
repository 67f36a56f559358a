package app.notificationpreview;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;
import app.tasks.StorageReply;
import kotlin.jvm.internal.Intrinsics;
import java.util.LinkedHashMap;

/**
 * Does one read or write against the shared encrypted prefs and always posts a reply to the main
 * thread, either a value or error code 6.
 */
public final class StorageWriteTask implements Runnable {

    public final AccountDeletionStorage owner;
    public final boolean write;

    public final String key;

    public final Object value;

    public final io.flutter.plugin.common.MethodChannel.Result callback;

    public StorageWriteTask(AccountDeletionStorage owner, boolean write, String key, Object value, io.flutter.plugin.common.MethodChannel.Result callback) {
        this.owner = owner;
        this.write = write;
        this.key = key;
        this.value = value;
        this.callback = callback;
    }

    @Override
    public final void run() {
        final Handler mainHandler = this.owner.mainHandler;
        io.flutter.plugin.common.MethodChannel.Result result = this.callback;
        final LinkedHashMap cache = AccountDeletionStorage.cache;
        try {
            Context application = this.owner.appContext;
            Intrinsics.checkNotNullExpressionValue(
                    application,
                    "app");
            EncryptedSharedPreferences open =
                    AccountDeletionStorage.storage;
            // The encrypted prefs are opened once and kept in a static field that every task
            // shares.
            if (open == null) {
                MasterKey.Builder masterKeyBuilder = new MasterKey.Builder(application);
                masterKeyBuilder.setKeyScheme();
                EncryptedSharedPreferences encryptedPrefsOpen =
                        EncryptedSharedPreferences.create(
                                application,
                                "lets_account_deletion_storage_v1",
                                masterKeyBuilder.build());
                AccountDeletionStorage.storage = encryptedPrefsOpen;
                open = encryptedPrefsOpen;
            }

            final boolean writeOperation = this.write;
            final String key = this.key;
            String str = null;
            if (writeOperation) {
                // Remember the stored value until the write is committed.
                if (!cache.containsKey(key)) {
                    cache.put(key, open.getString(key, null));
                }
                SharedPreferences.Editor editor = open.edit();
                final Object obj = this.value;
                boolean commit;
                // A null value deletes the key instead of storing an empty string; any other value
                // must be a String.
                if (obj == null) {
                    ((EncryptedSharedPreferences.Editor) editor).remove(key);
                } else {
                    String newValue = (String) obj;
                    ((EncryptedSharedPreferences.Editor) editor).putString(key, newValue);
                }
                commit = ((EncryptedSharedPreferences.Editor) editor).commit();
                if (!commit) {
                    // A failed commit becomes the error reply below, and the old value stays
                    // cached, so later reads still return it.
                    throw new IllegalStateException("Check failed.");
                }
                cache.remove(key);
            } else {
                if (cache.containsKey(key)) {
                    // A cached entry wins over the prefs, so a key with a write in progress reads
                    // as its previous value.
                    str = (String) cache.get(key);
                } else {
                    str = open.getString(key, null);
                }
            }
            // Writes reply with null; reads reply with the stored string, or null when the key is
            // absent.
            mainHandler.post(new ResultReplyTask(result, str, 0));
        } catch (Exception unused) {
            // Any failure, including failing to open the prefs, gives error reply 6.
            mainHandler.post(new StorageReply(result, 6));
        }
    }
}
