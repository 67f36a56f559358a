/*
 * Runs one queued read or write for the account deletion channel on the owner's executor. It opens
 * the encrypted prefs once and keeps them in the static AccountDeletionStorage.storage. While a
 * write to a key is being committed, it holds that key's prior value in the static cache, so a
 * read that finds the entry returns the value from before the write. A success is posted to the
 * main handler as ResultReplyTask kind 0.
 */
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
 * thread, either a value or StorageReply 6.
 */
public final class AccountDeletionStorageTask implements Runnable {

    public final AccountDeletionStorage owner;
    public final boolean write;

    public final String key;

    public final Object value;

    public final io.flutter.plugin.common.MethodChannel.Result result;

    public AccountDeletionStorageTask(AccountDeletionStorage owner, boolean write, String key, Object value, io.flutter.plugin.common.MethodChannel.Result result) {
        this.owner = owner;
        this.write = write;
        this.key = key;
        this.value = value;
        this.result = result;
    }

    @Override
    public final void run() {
        final Handler mainHandler = this.owner.mainHandler;
        io.flutter.plugin.common.MethodChannel.Result result = this.result;
        final LinkedHashMap cache = AccountDeletionStorage.cache;
        try {
            Context application = this.owner.appContext;
            Intrinsics.checkNotNullExpressionValue(
                    application,
                    "app");
            EncryptedSharedPreferences prefs =
                    AccountDeletionStorage.storage;
            // The first task to run creates the prefs and stores them statically, so later tasks
            // of any instance reuse them. If key or prefs creation throws, the catch sends the
            // error reply and the next task tries again.
            if (prefs == null) {
                MasterKey.Builder masterKeyBuilder = new MasterKey.Builder(application);
                masterKeyBuilder.setKeyScheme();
                EncryptedSharedPreferences created =
                        EncryptedSharedPreferences.create(
                                application,
                                "lets_account_deletion_storage_v1",
                                masterKeyBuilder.build());
                AccountDeletionStorage.storage = created;
                prefs = created;
            }

            final boolean writeOperation = this.write;
            final String key = this.key;
            String reply = null;
            if (writeOperation) {
                // Remember the stored value until the write is committed.
                if (!cache.containsKey(key)) {
                    // An entry is filled only when none exists, so a second write that finds one
                    // keeps the value saved before the first write.
                    cache.put(key, prefs.getString(key, null));
                }
                SharedPreferences.Editor editor = prefs.edit();
                final Object value = this.value;
                boolean commit;
                if (value == null) {
                    editor.remove(key);
                } else {
                    String newValue = (String) value;
                    editor.putString(key, newValue);
                }
                // commit writes synchronously and returns false on failure. That failure throws
                // into the catch and leaves the cache entry in place, so later reads keep
                // returning the value from before this write.
                commit = editor.commit();
                if (!commit) {
                    throw new IllegalStateException("Check failed.");
                }
                cache.remove(key);
            } else {
                // Uses containsKey rather than a null get, because the saved prior value is itself
                // null when the key was absent.
                if (cache.containsKey(key)) {
                    reply = (String) cache.get(key);
                } else {
                    reply = prefs.getString(key, null);
                }
            }
            // A write replies with null; a read replies with the stored string, or null for an
            // absent key.
            mainHandler.post(new ResultReplyTask(result, reply, 0));
        } catch (Exception unused) {
            mainHandler.post(new StorageReply(result, 6));
        }
    }
}
