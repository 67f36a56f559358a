package app.notificationpreview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import kotlin.collections.SetsKt;
import androidx.security.crypto.EncryptedSharedPreferences;
import kotlin.jvm.internal.Intrinsics;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import app.tasks.DispatchRunnable;

/**
 * Backs the account deletion channel. The prefs and cache are static, so every instance shares
 * them; each instance has its own executor, which MainActivity shuts down with it.
 */
public final class AccountDeletionStorage implements MethodChannel.MethodCallHandler {

    public static final Set storageKeys = SetsKt.setOf(new String[]{"account_deletion_recovery_candidates_v1", "account_deletion_realm_bindings_v1"});

    /**
     * With one thread, submitted tasks run one at a time in submission order.
     */
    public final ExecutorService executor =
            Executors.newSingleThreadExecutor();

    /**
     * Maps each key with a write in progress to its previous value, or to null; see
     * AccountDeletionStorageTask.
     */
    public static final LinkedHashMap cache = new LinkedHashMap();

    public final Context appContext;

    public final MethodChannel channel;

    public final Handler mainHandler;

    public static EncryptedSharedPreferences storage;

    public AccountDeletionStorage(Context context, io.flutter.plugin.common.BinaryMessenger messenger) {
        Intrinsics.checkNotNullParameter(
                messenger,
                "messenger");
        this.appContext = context.getApplicationContext();
        this.channel =
                new MethodChannel(messenger, "lets.app/account_deletion_storage/v1");
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.channel.setMethodCallHandler(this);
    }

    /**
     * read and write take one of the two storage keys ("write" a String "value", or null to remove
     * it); isWritable checks that storage can be committed. All run on the executor.
     */
    @Override
    public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
        String method = call.method;
        if ("isWritable".equals(method)) {
            this.executor.execute(new DispatchRunnable(this, result, 14));
            return;
        }
        if (!"read".equals(method) && !"write".equals(method)) {
            result.notImplemented();
            return;
        }
        Map arguments = call.arguments instanceof Map ? (Map) call.arguments : null;
        Object key = arguments != null ? arguments.get("key") : null;
        Object value = arguments != null ? arguments.get("value") : null;
        if (!storageKeys.contains(key) || (value != null && !(value instanceof String))) {
            result.error("invalid_arguments", "key must be an account deletion storage key", null);
            return;
        }
        this.executor.execute(new AccountDeletionStorageTask(this, "write".equals(method), (String) key, value, result));
    }
}
