/*
 * Bridges the lets.app/incoming_share channel to an IntakeStore journal kept in the file that an
 * EncryptedFileSpec describes. The constructor builds that spec (a no-backup folder, an atomic
 * file, a label tied to the package name and a store name) and the clock. It registers itself as
 * the channel's handler last, once the journal exists. onMethodCall unpacks each call's arguments
 * on the calling thread and queues the work, with its Result, on one background thread shared by
 * every instance, so store operations run one at a time in submission order; postUpdate moves work
 * to the main looper.
 */
package app.notificationpreview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AtomicFile;

import allerix.DispatchedCall;

import io.flutter.plugin.common.BinaryMessenger;
import kotlin.jvm.internal.Intrinsics;
import app.securestore.EncryptedFileSpec;
import app.session.ShareCardAction;
import app.tasks.OwnerRunnable;
import app.tasks.ThreeArgRunnable;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;
import kotlin.text.Charsets;

public final class IncomingShareStore implements MethodChannel.MethodCallHandler {
    public final MethodChannel channel;
    public final IntakeStore journal;
    /**
     * Bound to the main looper, so the work postUpdate posts runs on the main thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Static and single-threaded, so every instance in the process shares one queue.
     */
    public static final ExecutorService ioExecutor = Executors.newSingleThreadExecutor();
    public String pendingError;
    public Long ownerUserId;
    public volatile boolean closed;

    public IncomingShareStore(Context context, BinaryMessenger messenger) {
        Intrinsics.checkNotNullParameter(messenger, "messenger");
        this.channel = new MethodChannel(messenger, "lets.app/incoming_share");
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        EncryptedFileSpec fileSpec = new EncryptedFileSpec();
        // getNoBackupFilesDir keeps the queue out of Android's automatic backup.
        File directory = new File(applicationContext.getNoBackupFilesDir(), "incoming_share");
        fileSpec.directory = directory;
        // AtomicFile writes through a backup-and-replace scheme, so a failed write leaves the last
        // complete file readable.
        fileSpec.file = new AtomicFile(new File(directory, "queue_v1.enc"));
        // The label joins a fixed prefix with the package name, encoded as UTF-8, so builds with
        // different package names get different labels.
        byte[] labelBytes = ("lets/incoming-share/v1:" + applicationContext.getPackageName()).getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(labelBytes, "getBytes(...)");
        fileSpec.labelBytes = labelBytes;
        fileSpec.storeName = "lets_incoming_share_v1";
        CurrentTimeMillisFunction clock = CurrentTimeMillisFunction.CURRENT_TIME;
        IntakeStore intakeStore = new IntakeStore();
        intakeStore.fileSpec = fileSpec;
        intakeStore.clock = clock;
        journal = intakeStore;
        // Registered after the journal is assigned, so no call can reach the handler before the
        // journal exists.
        channel.setMethodCallHandler(this);
    }

    /**
     * Dart's calls: next {skipIds?} gives the oldest share of the owner not in skipIds, or null;
     * acknowledge {id} removes a share; setOwner {ownerUserId} sets the signed-in owner (null when
     * none); plan {ownerUserId, shareId, text, conversationIds, card?} stores where a share goes.
     */
    @Override
    public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
        switch (call.method) {
            case "next":
                runOnExecutor(result, new DispatchedCall(this, (List) call.argument("skipIds"), 9));
                return;
            case "acknowledge":
                runOnExecutor(result, new DispatchedCall(this, (String) call.argument("id"), 10));
                return;
            case "setOwner": {
                // Dart integers may arrive as Integer or Long, so the value is read as a Number
                // and widened to Long; null stays null and means no owner.
                Number ownerUserId = call.argument("ownerUserId");
                runOnExecutor(result, new DispatchedCall(this, ownerUserId != null ? ownerUserId.longValue() : null, 11));
                return;
            }
            case "plan": {
                Number ownerUserId = call.argument("ownerUserId");
                // plan passes the whole argument map along with the fields read here, and
                // conversationIds is cast to ArrayList.
                runOnExecutor(result, new ShareCardAction(this, ownerUserId != null ? ownerUserId.longValue() : null,
                        (Map) call.arguments, (String) call.argument("text"), (String) call.argument("shareId"),
                        (ArrayList) call.argument("conversationIds")));
                return;
            }
            default:
                result.notImplemented();
        }
    }

    public final void postUpdate() {
        mainHandler.post(new OwnerRunnable(this, 20));
    }

    public final void runOnExecutor(MethodChannel.Result result, Function0 function) {
        try {
            // execute throws RejectedExecutionException when the executor refuses the task. The
            // caller then gets storage_unavailable, or nothing when result is null.
            ioExecutor.execute(new ThreeArgRunnable(function, this, result, 3));
        } catch (Exception e) {
            if (result != null) {
                result.error("storage_unavailable", "Incoming share unavailable", null);
            }
        }
    }

}
