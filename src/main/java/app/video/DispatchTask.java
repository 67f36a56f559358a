/*
 * A Runnable with five untyped slots whose meaning depends on kind, so one class serves four
 * unrelated jobs. Kind 0 finishes player creation after PlayerCreateTask posts it to the owner's
 * main handler: it reports a failure, defers the reply until release, or registers the per-player
 * API and replies with the ids. Kind 1 builds a Sentry view hierarchy and signals a latch. Kind 2
 * serves delete, read, write and readAll calls against encrypted preferences and posts the reply.
 * Any other kind extracts a video thumbnail and posts the outcome to the host's handler.
 */
package app.video;


import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import app.callbacks.DeferredReply;
import app.notifications.CardNotificationHelper;
import app.notificationpreview.MediaCacheChannel;
import app.notificationpreview.MediaProbeHost;
import app.player.CreateCallback;
import app.tasks.StorageReply;
import app.tasks.ResultRunnable;

import io.flutter.plugin.common.MethodCall;
import io.flutter.view.TextureRegistry;
import io.sentry.ILogger;
import io.sentry.SentryLevel;
import io.sentry.android.core.ViewHierarchyEventProcessor;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object payload;
    public final Object session;
    public final Object result;
    public final Object callback;

    /**
     * The argument order is owner, payload, session, result, callback, kind. The casts in run()
     * must match the kind, or a ClassCastException is thrown there.
     */
    public DispatchTask(Object owner, Object payload, Object session, Object result, Object callback, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.session = session;
        this.result = result;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                VideoOwner videoOwner = (VideoOwner) this.owner;
                Object createResult = this.payload;
                PlayerSession playerSession = (PlayerSession) this.session;
                CreateCallback reply = (CreateCallback) this.result;
                TextureRegistry.SurfaceProducer surfaceProducer = (TextureRegistry.SurfaceProducer) this.callback;
                // When the owner is no longer available, the task ends without ever invoking
                // reply.
                if (videoOwner.available) {
                    // createResult is either the created VideoPlayer or the kotlin Result.Failure
                    // built by PlayerCreateTask.
                    if (createResult instanceof kotlin.Result.Failure) {
                        // For a failure, PlayerCreateTask has already released the player, and
                        // this step disposes the session on the main handler.
                        videoOwner.disposePlayer(playerSession);
                        Throwable error = app.result.ResultBox.exceptionOrNull(createResult);
                        Intrinsics.checkNotNull(error);
                        // An earlier close error is attached as suppressed only if it differs from
                        // the creation error, so the reply carries both. The identity check avoids
                        // adding an exception to itself, which addSuppressed rejects.
                        Throwable previous = playerSession.closeError;
                        if (previous != null && previous != error) {
                            kotlin.ExceptionsKt.addSuppressed(error, previous);
                        }
                        reply.invoke(new app.result.ResultBox(kotlin.ResultKt.createFailure(error)));
                        return;
                    }
                    // Creation succeeded, but the session was marked failed in the meantime. The
                    // reply is handed to whenReleased instead of registering the player.
                    if (playerSession.failed) {
                        videoOwner.whenReleased(playerSession, new DeferredReply(videoOwner, reply, 1));
                        return;
                    }
                    io.flutter.plugin.common.BinaryMessenger messenger = videoOwner.messenger;
                    long id = playerSession.id;
                    // checkState runs before the lookup. The session must still be in sessions
                    // under its id, or an IllegalStateException is thrown.
                    VideoOwner.checkState();
                    Object registered = videoOwner.sessions.get(id);
                    if (registered == null) {
                        throw new IllegalStateException("Required value was null.");
                    }
                    // The API is registered under the session id as a string suffix (id 7 gives
                    // "7"). It uses the instance found in sessions rather than playerSession.
                    VideoApi.setUp(messenger, new PlayerInstanceHandler(videoOwner, (PlayerSession) registered), String.valueOf(playerSession.id));
                    // The success reply pairs the session id with the surface producer's id.
                    reply.invoke(new app.result.ResultBox(new TexturePlayerIds(playerSession.id, surfaceProducer.id())));
                    return;
                }
                return;
            case 1:
                AtomicReference hierarchyRef = (AtomicReference) this.owner;
                View view = (View) this.payload;
                List exporters = (List) this.session;
                CountDownLatch latch = (CountDownLatch) this.result;
                ILogger logger = (ILogger) this.callback;
                try {
                    // The hierarchy has a single window: the root node built from view, with its
                    // children added through the exporters.
                    ArrayList windows = new ArrayList(1);
                    io.sentry.protocol.ViewHierarchy hierarchy = new io.sentry.protocol.ViewHierarchy("android_view_system", windows);
                    io.sentry.protocol.ViewHierarchyNode root = ViewHierarchyEventProcessor.viewToNode(view);
                    windows.add(root);
                    ViewHierarchyEventProcessor.addChildren(view, root, exporters);
                    // The result is stored before countDown, so a thread released by the latch
                    // sees it set.
                    hierarchyRef.set(hierarchy);
                    latch.countDown();
                    return;
                } catch (Throwable th) {
                    logger.log(SentryLevel.ERROR, "Failed to process view hierarchy.", th);
                    return;
                }
            case 2:
                MediaCacheChannel mediaCacheChannel = (MediaCacheChannel) this.owner;
                Handler handler = mediaCacheChannel.mainHandler;
                MethodCall methodCall = (MethodCall) this.payload;
                String key = (String) this.session;
                String value = (String) this.result;
                io.flutter.plugin.common.MethodChannel.Result channelResult = (io.flutter.plugin.common.MethodChannel.Result) this.callback;
                try {
                    // The encrypted preferences are created on first use and cached on the
                    // channel. A failure while creating them goes to the catch branch like any
                    // other error.
                    EncryptedSharedPreferences prefs = mediaCacheChannel.storage;
                    if (prefs == null) {
                        Context context = mediaCacheChannel.appContext;
                        MasterKey.Builder masterKeyBuilder = new MasterKey.Builder(context);
                        masterKeyBuilder.setKeyScheme();
                        prefs = EncryptedSharedPreferences.create(context, "lets_media_cache_keys_v1", masterKeyBuilder.build());
                        mediaCacheChannel.storage = prefs;
                    }
                    // A null or unrecognised method leaves replyValue null, and that null is still
                    // posted as the reply.
                    String method = methodCall.method;
                    Object replyValue = null;
                    if (method != null) {
                        switch (method) {
                            case "delete":
                                EncryptedSharedPreferences.Editor editor = (EncryptedSharedPreferences.Editor) prefs.edit();
                                editor.remove(key);
                                // commit() writes synchronously. A false return is turned into an
                                // exception and so produces the error reply.
                                if (!editor.commit()) {
                                    throw new IllegalStateException("Check failed.");
                                }
                                break;
                            case "read":
                                // A missing key reads as null.
                                replyValue = prefs.getString(key, null);
                                break;
                            case "write":
                                EncryptedSharedPreferences.Editor writeEditor = (EncryptedSharedPreferences.Editor) prefs.edit();
                                writeEditor.putString(key, value);
                                if (!writeEditor.commit()) {
                                    throw new IllegalStateException("Check failed.");
                                }
                                break;
                            // readAll keeps only entries whose key matches mediaKeyPattern and
                            // whose value is a String. The LinkedHashMap keeps them in the order
                            // getAll iterates them.
                            case "readAll":
                                Map<String, ?> all = prefs.getAll();
                                LinkedHashMap matching = new LinkedHashMap();
                                for (Map.Entry<String, ?> entry : all.entrySet()) {
                                    Regex keyPattern = mediaCacheChannel.mediaKeyPattern;
                                    String entryKey = entry.getKey();
                                    Intrinsics.checkNotNullExpressionValue(entryKey, "<get-key>(...)");
                                    if (keyPattern.matches(entryKey) && (entry.getValue() instanceof String)) {
                                        matching.put(entry.getKey(), entry.getValue());
                                    }
                                }
                                replyValue = matching;
                                break;
                        }
                    }
                    // Replies are posted to the main handler rather than delivered on the thread
                    // running this task.
                    handler.post(new ResultRunnable(replyValue, channelResult, 2));
                    return;
                } catch (Exception e) {
                    handler.post(new StorageReply(channelResult, 8));
                    return;
                }
            default:
                MediaProbeHost scanRequest = (MediaProbeHost) this.owner;
                File file = (File) this.payload;
                Number position = (Number) this.session;
                Number quality = (Number) this.result;
                io.flutter.plugin.common.MethodChannel.Result thumbnailResult = (io.flutter.plugin.common.MethodChannel.Result) this.callback;
                Object thumbnail;
                try {
                    // position is read as a long and quality as an int, so a quality beyond the int
                    // range is narrowed.
                    long positionValue = position.longValue();
                    thumbnail = CardNotificationHelper.extractVideoThumbnail(quality.intValue(), positionValue, file);
                } catch (Throwable th) {
                    thumbnail = kotlin.ResultKt.createFailure(th);
                }
                // The thumbnail, or the failure, is posted to the host's handler through
                // ResultRunnable kind 4.
                scanRequest.handler.post(new ResultRunnable(thumbnail, thumbnailResult, 4));
                return;
        }
    }
}
