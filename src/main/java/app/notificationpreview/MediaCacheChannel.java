/*
 * Serves the media cache keys method channel. It checks argument types on the calling thread and
 * hands every call to DispatchTask kind 2 on one worker thread, so calls run one at a time in
 * arrival order. DispatchTask receives this object, with its main handler, prefs field and key
 * pattern.
 */
package app.notificationpreview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import kotlin.text.Regex;
import androidx.security.crypto.EncryptedSharedPreferences;
import kotlin.jvm.internal.Intrinsics;
import app.video.DispatchTask;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MediaCacheChannel implements MethodChannel.MethodCallHandler {

    public final Context appContext;

    public final MethodChannel channel;

    public final ExecutorService executor;

    public final Handler mainHandler;

    public final Regex mediaKeyPattern;

    public EncryptedSharedPreferences storage;

    public MediaCacheChannel(Context context, io.flutter.plugin.common.BinaryMessenger messenger) {
        Intrinsics.checkNotNullParameter(
                messenger,
                "messenger");
        this.appContext = context.getApplicationContext();
        this.channel =
                new MethodChannel(messenger, "lets.app/media_cache_keys/v1");
        this.executor = Executors.newSingleThreadExecutor();
        this.mainHandler = new Handler(Looper.getMainLooper());
        // Matches names made of media_v1_image_ or media_v1_video_ followed by exactly 64
        // lowercase hex digits, or the single name media_v1_fence; uppercase hex does not match.
        this.mediaKeyPattern =
                new Regex("media_v1_(?:(image|video)_[a-f0-9]{64}|fence)");
        this.channel.setMethodCallHandler(this);
    }

    /** Every call runs on the worker thread as DispatchTask 2, with its String "key" and "value". */
    @Override
    public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
        Object arguments = call.arguments;
        Object key = arguments instanceof Map ? ((Map) arguments).get("key") : null;
        Object value = arguments instanceof Map ? ((Map) arguments).get("value") : null;
        // Missing or non-map arguments come through as null and are passed on; only a present key
        // or value that is not a String is rejected here.
        if ((key != null && !(key instanceof String)) || (value != null && !(value instanceof String))) {
            result.error("invalid_arguments", "key and value must be strings", null);
            return;
        }
        this.executor.execute(new DispatchTask(this, call, key, value, result, 2));
    }
}
