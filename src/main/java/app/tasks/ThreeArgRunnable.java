/*
 * Runs one of nine behaviours on three untyped slots, chosen by an integer kind, so a single
 * Runnable class can be posted to executors or handlers. Each kind casts the slots to the types it
 * expects. Background kinds (1, 3, 6, 8) do the work on the running thread and then post a reply
 * step to a Handler. Some of those reply steps are again ThreeArgRunnable instances (kinds 4 and
 * 5). The remaining kinds deliver a value, store a pair or emit an event directly.
 */
package app.tasks;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Handler;

import app.events.ResultCallback;
import app.notificationpreview.IncomingShareStore;
import app.notificationpreview.MediaExtractorCloser;
import app.notificationpreview.NotificationPreviewCryptoHandler;
import app.notificationpreview.ResultReplyTask;
import app.notificationpreview.MediaProbeHost;
import app.notificationpreview.SecureStorage;
import app.notificationpreview.IncomingShareException;
import app.notificationpreview.RouteDelivery;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import camerax.media.MediaUtils;
import features.GuestLinkIntake;
import responder.Responder;
import app.notifications.CardNotificationHelper;
import payload.Payload;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import kotlin.jvm.internal.Intrinsics;
import request.Request;
import service.Emitter;
import service.Event;
import service.ServiceConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.functions.Function0;

/**
 * Runs one of several tasks, selected by kind, on three stored arguments.
 */
public final class ThreeArgRunnable implements Runnable {

    /**
     * Slot meaning depends on kind; a caller that passes the wrong types gets a ClassCastException
     * when run() casts them.
     */
    public final Object first, second, third;
    public final int kind;

    /**
     * Builds a kind 0 task that stores the responder, request and callback in that slot order.
     */
    public ThreeArgRunnable(Responder responder, CallDecoder callDecoder, Request request, ResultCallback callback) {
        this.kind = 0;
        this.first = responder;
        this.second = request;
        this.third = callback;
    }

    @Override
    public void run() {

        switch (kind) {

            case 0: {
                Responder responder = (Responder) this.first;
                Request request = (Request) this.second;
                ResultCallback callback = (ResultCallback) this.third;
                // The request is converted with CallDecoder.fromRequest on the running thread, and
                // the decoded call is handed to the responder together with the callback.
                responder.respond(CallDecoder.fromRequest(request), callback);
                break;
            }

            case 1: {
                // The task runs on the current thread, and the outcome is always posted to the
                // storage handler, so the reply is touched only there.
                Function0 task = (Function0) this.first;
                Handler foreground = ((SecureStorage) this.second).handler;
                MethodChannel.Result reply = (MethodChannel.Result) this.third;
                try {
                    Object result = task.invoke();
                    foreground.post(new ResultRunnable(result, reply, 1));
                } catch (Exception exc) {
                    // Any Exception from the task becomes a StorageReply of kind 7 instead of a
                    // result; Errors are not caught and escape run().
                    foreground.post(new StorageReply(reply, 7));
                }
                break;
            }

            case 2: {
                GuestLinkIntake replyHelper = (GuestLinkIntake) this.first;
                MethodChannel.Result reply = (MethodChannel.Result) this.second;
                Map<String, Object> map = (Map<String, Object>) this.third;
                // Nothing is sent once the bridge is destroyed.
                if (!replyHelper.destroyed) {
                    reply.success(map);
                }
                break;
            }

            case 3: {

                // Expects the store, and not its handler, in the second slot because both the
                // error path and the follow-up kinds 4 and 5 read the store's state.
                Function0 task = (Function0) this.first;
                IncomingShareStore store = (IncomingShareStore) this.second;
                Handler foreground = store.mainHandler;
                MethodChannel.Result reply = (MethodChannel.Result) this.third;
                try {
                    // Lets the checked IncomingShareException thrown by the task be caught below.
                    if (false) {
                        throw (IncomingShareException) null;
                    }

                    Object result = task.invoke();
                    // Success is handed to kind 4 on the main handler, which drops it if the store
                    // is closed.
                    foreground.post(new ThreeArgRunnable(store, reply, result, 4));

                } catch (IncomingShareException sessionError) {
                    // Without a reply, record the error code on the store
                    // and post an update; otherwise send the failure back
                    // through the reply.

                    if (reply == null) {
                        // With no reply to answer, the error code is kept on the store so the next
                        // update can carry it.
                        store.pendingError = sessionError.code;
                        store.postUpdate();

                    } else {
                        // The failure goes to kind 5 on the main handler, which skips it while the
                        // store is closed.
                        foreground.post(new ThreeArgRunnable(store, reply, sessionError, 5));
                    }
                } catch (Exception ex) {
                    // Without a reply, record a generic storage error and
                    // post an update; otherwise report it through the reply.

                    if (reply == null) {
                        store.pendingError = "storage_unavailable";
                        store.postUpdate();
                    } else {
                        // Non-share exceptions are reported through DispatchRunnable kind 17 and
                        // not through kind 5, which needs an IncomingShareException for its code.
                        foreground.post(new app.tasks.DispatchRunnable(store, reply, 17));
                    }
                }

                break;
            }

            case 4: {

                IncomingShareStore store = (IncomingShareStore) this.first;
                MethodChannel.Result reply = (MethodChannel.Result) this.second;
                // The task's result is forwarded unchanged and may be null.
                Object result = this.third;

                // The closed flag is read when this step runs on the handler, not when the work
                // finished, so a store closed in between drops the reply.
                if (!store.closed) {
                    if (reply != null) {
                        reply.success(result);
                    }
                }

                break;
            }

            case 5: {

                // Kind 3 only posts this step when a reply exists, so the reply is not
                // null-checked here.
                IncomingShareStore store = (IncomingShareStore) this.first;
                MethodChannel.Result reply = (MethodChannel.Result) this.second;
                IncomingShareException exc = (IncomingShareException) this.third;

                if (!store.closed) {
                    // The exception's code becomes the channel error code; the message is fixed
                    // and no details are sent.
                    reply.error(exc.code, "Incoming share unavailable", null);
                }

                break;
            }

            case 6: {
                NotificationPreviewCryptoHandler plugin = (NotificationPreviewCryptoHandler) this.first;
                MethodCall call = (MethodCall) this.second;
                MethodChannel.Result reply = (MethodChannel.Result) this.third;
                Object result;
                // Throwables are caught too, so the posted value is either the handler's return
                // value or a Kotlin Result failure wrapping the throwable.
                try {
                    result = plugin.handleCall(call);
                } catch (Throwable th) {
                    result = kotlin.ResultKt.createFailure(th);
                }
                // ResultRunnable kind 3 receives that value on the plugin's main handler; the call
                // itself ran on the current thread.
                plugin.mainHandler.post(new ResultRunnable(result, reply, 3));
                break;
            }

            case 7: {
                RouteDelivery store = (RouteDelivery) this.first;
                String key = (String) this.second;
                String value = (String) this.third;
                // Performs a single put on the route store on the running thread, with no reply.
                store.put(key, value);
                break;
            }

            case 8: {
                // Classify the media from the path.

                String path = (String) this.first;
                MediaProbeHost request = (MediaProbeHost) this.second;
                MethodChannel.Result reply = (MethodChannel.Result) this.third;

                // Stays "unknown" unless the whole probe below completes; it is the value posted
                // whatever happens.
                String status = "unknown";

                Regex mimePattern = app.notificationpreview.VideoEditFiles.mimeTypePattern;

                File file = new File(path);
                ArrayList roots = request.roots;

                // Throws if the roots list is null, before the try, so that case posts no reply.
                Intrinsics.checkNotNullParameter(roots, "roots");

                long length;

                try {
                    // Only regular files under the allowed roots, at most 512 MiB.
                    if (CardNotificationHelper.isFileWithinRoots(file, roots)
                            && file.isFile()
                            && 1 <= (length = file.length()) && length < 536870913) {
                        MediaExtractor extractor = new MediaExtractor();
                        try {
                            extractor.setDataSource(file.getPath());
                        } catch (Exception exc) {
                            // If extractor.setDataSource
                            // throws an exception, then release
                            // the MediaExtractor instance
                            // before rethrowing the original
                            // caught exception. This step
                            // avoids a resource leak.
                            extractor.release();
                            throw exc;
                        }
                        MediaExtractorCloser closer = new MediaExtractorCloser(extractor);
                        String trackStatus = "unknown";
                        try {
                            MediaExtractor trackExtractor = closer.extractor;
                            int trackCount = trackExtractor.getTrackCount();
                            // Files reporting no tracks or more than 128 tracks are not inspected
                            // and remain "unknown".
                            if (1 <= trackCount && trackCount < 129) {
                                boolean hasVideo = false;
                                boolean hasAudio = false;
                                for (int i = 0; i < trackCount; i++) {
                                    String mime = trackExtractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
                                    if (mime != null && mimePattern.matches(mime)) {
                                        hasVideo |= StringsKt.startsWith(mime, "video/", true);
                                        hasAudio |= StringsKt.startsWith(mime, "audio/", true);
                                    } else {
                                        // One track without a MIME type or with a type the pattern
                                        // rejects clears both flags and stops, so the whole file
                                        // reports "unknown".
                                        hasVideo = false;
                                        hasAudio = false;
                                        break;
                                    }
                                }
                                // Results: video and audio tracks give "present", e.g. video/avc
                                // plus audio/mp4a-latm; video alone gives "absent"; audio alone
                                // leaves "unknown".
                                if (hasVideo) {
                                    trackStatus = hasAudio ? "present" : "absent";
                                }
                            }
                        } catch (Throwable error) {
                            // Closes the extractor while keeping the original failure primary,
                            // then rethrows so the outer catch leaves the status unset.
                            MediaUtils.closeWithSuppressed(closer, error);
                            throw error;
                        }
                        // Only after the extractor is closed on the success path is the probe
                        // result adopted.
                        closer.close();
                        status = trackStatus;
                    }
                } catch (Exception exc) {
                    // Any failure leaves the status as "unknown".
                }

                // The reply always goes through the probe host's handler, so the channel is
                // answered on that thread even after a failure.
                request.handler.post(new ResultReplyTask(reply, status, 1));
                break;
            }

            default: {
                ServiceConfig service = (ServiceConfig) this.first;
                Emitter emitter = (Emitter) this.second;
                Payload payload = (Payload) this.third;
                // Covers every kind not listed above; a null config value makes requireNonNull
                // throw a NullPointerException before anything is emitted.
                emitter.emit(new Event(payload, Objects.requireNonNull(service.value)));
            }

        }
    }

    /**
     * General constructor used for kinds other than 0; the argument order must match the casts of
     * the chosen kind in run().
     */
    public ThreeArgRunnable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
