package app.notificationpreview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import app.collections.ArrayUtils;
import app.prefs.EncryptedPrefs;
import app.util.Checks;
import io.flutter.plugin.common.MethodChannel;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Backs the account deletion channel. The prefs, cache and executor are static, so every instance
 * shares them.
 */
public final class AccountDeletionStorage {

    public static final Set storageKeys = ArrayUtils.setOf(new String[]{"account_deletion_recovery_candidates_v1", "account_deletion_realm_bindings_v1"});

    /**
     * With one thread, submitted tasks run one at a time in submission order.
     */
    public static final ExecutorService executor =
            Executors.newSingleThreadExecutor();

    /**
     * Maps each key with a write in progress to its previous value, or to null; see
     * StorageWriteTask.
     */
    public static final LinkedHashMap cache = new LinkedHashMap();

    public final Context appContext;

    public final MethodChannel channel;

    public final Handler mainHandler;

    public static EncryptedPrefs storage;

    public AccountDeletionStorage(Context context, k.i_2 messenger) {
        Checks.checkParameter(
                messenger,
                "messenger");
        this.appContext = context.getApplicationContext();
        this.channel =
                new MethodChannel(messenger, "lets.app/account_deletion_storage/v1");
        this.mainHandler = new Handler(Looper.getMainLooper());
    }
}
