/*
 * Packs up to four untyped arguments and a kind code into one Runnable, and run casts target,
 * first, second and third to the types that kind needs; what each slot holds changes per kind, and
 * the constructors fill the slots to match. Several kinds do work on whichever thread runs them
 * and hand the outcome back by posting another runnable to a main handler: kind 1 posts a
 * GuestJournalReply, kind 6 posts a kind 5 TaskRunnable, and kind 15 posts its reply and
 * follow-ups. Other kinds forward errors to Flutter results, set up a FirebaseApp and complete a
 * TaskCompletionSource, run Sentry work guarded by locks or closed flags, or count down a latch
 * that another thread waits on.
 */
package app.tasks;

import app.notificationpreview.VideoEditJob;
import app.notificationpreview.IntakeStore;
import app.notificationpreview.VideoEditor;

import app.video.PlayerSession;
import app.video.VideoOwner;

import features.GuestLinkIntake;
import features.GuestLinkPreferences;

import allerix.ErrorCode;
import allerix.FailureResult;
import allerix.GatheringAlleRixPlugin;
import allerix.GuestRequest;
import allerix.SuccessResult;
import allerix.VaultException;

import F.G_2;
import F.i0_2;

import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import app.result.ResultBox;
import kotlin.Pair;

import kotlin.collections.MapsKt;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Looper;
import android.view.View;
import android.view.Window;

import g5.v_2;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin;
import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;
import io.sentry.ILogger;
import io.sentry.IScopes;
import io.sentry.ProfileChunk;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.android.core.EnvelopeFileObserverIntegration;
import io.sentry.android.core.BuildInfoProvider;
import io.sentry.android.core.ScreenshotEventProcessor;
import io.sentry.android.core.PerfettoContinuousProfiler;
import io.sentry.util.AutoClosableReentrantLock;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch of run; values other than 0 to 15 reach the default video-edit branch.
     */
    public final int kind;

    public final Object first;

    public final Object second;
    public final Object third;
    /**
     * Receives the object the job acts on or replies to; first, second and third carry its inputs
     * in an order fixed per kind.
     */
    public final Object target;

    /**
     * General constructor in slot order target, first, second, third. When the third argument's
     * static type is String, Java picks the more specific constructor below instead, which stores
     * that String in first and the second argument in second.
     */
    public TaskRunnable(Object target, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes kind 1 and stores plugin, context and request in first, second and third, with the
     * Flutter result as target.
     */
    public TaskRunnable(GatheringAlleRixPlugin plugin, Context context, GuestRequest request, io.flutter.plugin.common.MethodChannel.Result methodResult) {
        this.kind = 1;
        this.first = plugin;
        this.second = context;
        this.third = request;
        this.target = methodResult;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((io.flutter.plugin.common.MethodChannel.Result) this.target).error((String) this.first, (String) this.second, this.third);
                return;
            case 1: {
                GatheringAlleRixPlugin alleRixPlugin = (GatheringAlleRixPlugin) this.first;
                Context context = (Context) this.second;
                GuestRequest guestRequest = (GuestRequest) this.third;
                io.flutter.plugin.common.MethodChannel.Result methodResult = (io.flutter.plugin.common.MethodChannel.Result) this.target;
                Object outcome;
                try {
                    // handleRequest runs on this thread, and its value or failure is wrapped so
                    // that a reply can be posted either way.
                    outcome = new SuccessResult(alleRixPlugin.handleRequest(context, guestRequest));
                } catch (VaultException e) {
                    // A VaultException keeps its own error code; any other Exception maps to
                    // ErrorCode.UNAVAILABLE.
                    outcome = new FailureResult(e.error);
                } catch (Exception unused) {
                    outcome = new FailureResult(ErrorCode.UNAVAILABLE);
                }
                // The reply goes through the plugin's mainHandler, so the Flutter result is
                // answered on that handler's thread, not here.
                alleRixPlugin.mainHandler.post(new GuestJournalReply(outcome, methodResult, 1));
                return;
            }
            case 2:
                ((i0_2) this.target).M((G_2) this.first, (Executor) this.second, (v_2) this.third);
                return;
            case 3: {
                J5.MethodResultWrapper wrapper = (J5.MethodResultWrapper) this.target;
                String errorCode = (String) this.first;
                String errorMessage = (String) this.second;
                Object details = this.third;
                // Kinds 3 and 12 differ only in the wrapper class; both answer through the
                // wrapper's methodResult field with first as code, second as message and third as
                // details.
                wrapper.methodResult.error(errorCode, errorMessage, details);
                return;
            }
            case 4: {
                FlutterFirebaseCorePlugin corePlugin = (FlutterFirebaseCorePlugin) this.target;
                GeneratedAndroidFirebaseCore.PigeonFirebaseOptions options = (GeneratedAndroidFirebaseCore.PigeonFirebaseOptions) this.second;
                String appName = (String) this.first;
                TaskCompletionSource taskSource = (TaskCompletionSource) this.third;
                // getClass acts as a null check on the plugin before the try, so a null target
                // throws out of run and taskSource is never completed.
                corePlugin.getClass();
                try {
                    // Any exception during setup goes to taskSource.setException, so the caller's task
                    // always completes one way or the other.
                    String apiKey = options.apiKey;
                    // checkNotEmpty throws on a null or empty apiKey or appId, and the catch below
                    // turns that into a failed task.
                    Preconditions.checkNotEmpty(apiKey, "ApiKey must be set.");
                    String applicationId = options.appId;
                    Preconditions.checkNotEmpty(applicationId, "ApplicationId must be set.");
                    String databaseUrl = options.databaseURL;
                    String gcmSenderId = options.messagingSenderId;
                    String projectId = options.projectId;
                    String storageBucket = options.storageBucket;
                    String gaTrackingId = options.trackingId;
                    FirebaseOptions firebaseOptions = new FirebaseOptions(applicationId, apiKey, databaseUrl, gaTrackingId, gcmSenderId, storageBucket, projectId);
                    try {
                        // Looper.prepare throws when the thread already has a Looper, as when this
                        // thread ran this kind before; that is ignored so setup carries on.
                        Looper.prepare();
                    } catch (Exception unused) {
                    }
                    String authDomain = options.authDomain;
                    if (authDomain != null) {
                        // authDomain is recorded per app name only when present, and an earlier entry
                        // for the same name is left in place when absent.
                        FlutterFirebaseCorePlugin.customAuthDomain.put(appName, authDomain);
                    }
                    // initializeApp registers the app under appName with the plugin's
                    // applicationContext; a name already in use throws and is reported through
                    // taskSource.
                    FirebaseApp app = FirebaseApp.initializeApp(corePlugin.applicationContext, firebaseOptions, appName);
                    TaskCompletionSource innerSource = new TaskCompletionSource();
                    FlutterFirebasePlugin.cachedThreadPool.execute(new L6.d_2(corePlugin, app, innerSource));
                    // Tasks.await blocks this thread until innerSource's task completes, and
                    // innerSource is handed to the job queued on cachedThreadPool. A failure of
                    // that task surfaces as an exception from await and reaches setException
                    // below, and await also throws when called on the main thread.
                    taskSource.setResult((GeneratedAndroidFirebaseCore.PigeonInitializeResponse) com.google.android.gms.tasks.Tasks.await(innerSource.getTask()));
                    return;
                } catch (Exception e) {
                    taskSource.setException(e);
                    return;
                }
            }
            case 5: {
                VideoOwner videoOwner = (VideoOwner) this.target;
                Function1 function1 = (Function1) this.first;
                PlayerSession playerSession = (PlayerSession) this.second;
                Object result = this.third;
                // The callback fires only while videoOwner.available is set; otherwise the result
                // is dropped and the callback never runs.
                if (videoOwner.available) {
                    // A session that failed after loading overrides even a successful result with
                    // the closed error, so a loaded value still reaches the callback as a failure.
                    if (playerSession.failed) {
                        result = kotlin.ResultKt.createFailure(VideoOwner.closedError());
                    }
                    function1.invoke(new ResultBox(result));
                    return;
                }
                return;
            }
            case 6: {
                VideoOwner videoOwner = (VideoOwner) this.target;
                PlayerSession playerSession = (PlayerSession) this.first;
                Function1 loader = (Function1) this.second;
                Function1 callback = (Function1) this.third;
                Object result;
                // Every failure, including a missing videoPlayer, is turned into a result value, so
                // the callback is always scheduled through kind 5.
                try {
                    if (playerSession.failed) {
                        videoOwner.getClass();
                        throw VideoOwner.closedError();
                    }
                    Object loaded = playerSession.videoPlayer;
                    if (loaded == null) {
                        throw new IllegalStateException("Required value was null.");
                    }
                    // loader runs on this thread with the session's videoPlayer, and its return
                    // value becomes the success result.
                    result = loader.invoke(loaded);
                } catch (Throwable th) {
                    result = kotlin.ResultKt.createFailure(th);
                }
                // Slot order matches what kind 5 reads: callback in first, session in second and
                // result in third, so the failure check is repeated on the handler thread.
                videoOwner.mainHandler.post(new TaskRunnable(videoOwner, callback, playerSession, result, 5));
                return;
            }
            case 7: {
                EnvelopeFileObserverIntegration envelopeFileObserverIntegration = (EnvelopeFileObserverIntegration) this.target;
                IScopes scopes = (IScopes) this.second;
                SentryOptions sentryOptions = (SentryOptions) this.third;
                String path = (String) this.first;
                AutoClosableReentrantLock autoClosableReentrantLock = envelopeFileObserverIntegration.startLock;
                // The lock is taken before the try, and both exits release it; a failure from
                // close is attached as suppressed to the original throwable, which is then
                // rethrown.
                autoClosableReentrantLock.acquire();
                try {
                    // Once isClosed is set, this job does nothing.
                    if (!envelopeFileObserverIntegration.isClosed) {
                        envelopeFileObserverIntegration.startOutboxSender(scopes, sentryOptions, path);
                    }
                } catch (Throwable th) {
                    try {
                        autoClosableReentrantLock.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
                autoClosableReentrantLock.close();
                return;
            }
            case 8: {
                PerfettoContinuousProfiler profiler = (PerfettoContinuousProfiler) this.target;
                IScopes scopes = (IScopes) this.first;
                ProfileChunk.Builder chunkData = (ProfileChunk.Builder) this.second;
                SentryOptions sentryOptions = (SentryOptions) this.third;
                // The chunk is built and captured only while the isClosed flag is false.
                if (!profiler.isClosed.get()) {
                    ProfileChunk profileChunk = chunkData.build(sentryOptions);
                    scopes.captureProfileChunk(profileChunk);
                }
                return;
            }
            case 9: {
                ScreenshotEventProcessor screenshotEventProcessor = (ScreenshotEventProcessor) this.target;
                AtomicReference atomicReference = (AtomicReference) this.first;
                Activity activity = (Activity) this.second;
                CountDownLatch countDownLatch = (CountDownLatch) this.third;
                // getClass null-checks the processor before the try, so a null target throws
                // without counting the latch down.
                screenshotEventProcessor.getClass();
                try {
                    atomicReference.set(screenshotEventProcessor.a(activity));
                    return;
                } finally {
                    // countDown in finally releases the waiting thread whether or not the call
                    // above throws; on failure the reference is left unset.
                    countDownLatch.countDown();
                }
            }
            case 10: {
                Window window = (Window) this.target;
                Window.Callback callback = (Window.Callback) this.first;
                Runnable runnable = (Runnable) this.second;
                BuildInfoProvider listener = (BuildInfoProvider) this.third;
                View decorView = window.peekDecorView();
                // When the window has no decor view yet, the callback is not installed and no draw
                // listener is registered.
                if (decorView != null) {
                    window.setCallback(callback);
                    io.sentry.android.core.internal.util.FirstDrawDoneListener.registerForNextDraw(decorView, runnable, listener);
                    return;
                }
                return;
            }
            case 11: {
                View view = (View) this.target;
                Canvas canvas = (Canvas) this.first;
                ILogger logger = (ILogger) this.second;
                CountDownLatch countDownLatch = (CountDownLatch) this.third;
                try {
                    // A failure from draw is logged rather than thrown, so the latch is counted
                    // down and run returns normally.
                    view.draw(canvas);
                } catch (Throwable th) {
                    try {
                        logger.log(SentryLevel.ERROR, "Taking screenshot failed (view.draw).", th);
                    } catch (Throwable th2) {
                        // If logging itself throws, the latch is still counted down before that
                        // exception leaves run, so a waiting thread is not left blocked.
                        countDownLatch.countDown();
                        throw th2;
                    }
                }
                countDownLatch.countDown();
                return;
            }
            case 12: {
                t5.MethodResultWrapper wrapper = (t5.MethodResultWrapper) this.target;
                String errorCode = (String) this.first;
                String errorMessage = (String) this.second;
                Object details = this.third;
                wrapper.methodResult.error(errorCode, errorMessage, details);
                return;
            }
            case 13: {
                L.p_2 captureCallback = (L.p_2) this.target;
                CameraCaptureSession cameraCaptureSession = (CameraCaptureSession) this.first;
                CaptureRequest captureRequest = (CaptureRequest) this.second;
                TotalCaptureResult totalCaptureResult = (TotalCaptureResult) this.third;
                ((q.o) captureCallback).a.onCaptureCompleted(cameraCaptureSession, captureRequest, totalCaptureResult);
                return;
            }
            case 14: {
                L.p_2 captureCallback = (L.p_2) this.target;
                CameraCaptureSession cameraCaptureSession = (CameraCaptureSession) this.first;
                CaptureRequest captureRequest = (CaptureRequest) this.second;
                CaptureFailure captureFailure = (CaptureFailure) this.third;
                ((q.o) captureCallback).a.onCaptureFailed(cameraCaptureSession, captureRequest, captureFailure);
                return;
            }
            case 15: {
                GuestLinkIntake intake = (GuestLinkIntake) this.second;
                MethodCall methodCall = (MethodCall) this.third;
                String entryId = (String) this.first;
                io.flutter.plugin.common.MethodChannel.Result methodResult = (io.flutter.plugin.common.MethodChannel.Result) this.target;
                try {
                    Map reply;
                    // The reply is built while holding the intake's lock, and both posts happen
                    // after it is released.
                    synchronized (GuestLinkIntake.lock) {
                        // A closed intake throws here, and the catch below then posts a kind 16
                        // DispatchRunnable instead of a reply.
                        if (GuestLinkIntake.closed) {
                            throw new IllegalStateException("Check failed.");
                        }
                        Context app = intake.app;
                        Intrinsics.checkNotNullExpressionValue(app, "app");
                        IntakeStore intakeStore = new IntakeStore(new GuestLinkPreferences(app));
                        // Only the method name peekPending reads the head entry; every other
                        // method acknowledges entryId, and a null entryId throws from checkNotNull
                        // into the same catch.
                        if (Intrinsics.areEqual(methodCall.method, "peekPending")) {
                            reply = intakeStore.peekHead();
                        } else {
                            Intrinsics.checkNotNull(entryId);
                            String status = intakeStore.acknowledge(entryId);
                            reply = MapsKt.mapOf(new Pair("status", status));
                        }
                    }
                    // The reply is posted before the ackPending follow-up, and the handler runs
                    // them in the order they were posted.
                    intake.mainHandler.post(new ThreeArgRunnable(intake, methodResult, reply, 2));
                    if (Intrinsics.areEqual(methodCall.method, "ackPending")) {
                        intake.mainHandler.post(new OwnerRunnable(intake, 19));
                    }
                    return;
                } catch (Exception e) {
                    // Any Exception, including the closed check and a failed store call, ends in
                    // this error post, so the Flutter result still gets an answer.
                    intake.mainHandler.post(new DispatchRunnable(intake, methodResult, 16));
                    return;
                }
            }
            default: {
                VideoEditor videoEditor = (VideoEditor) this.target;
                VideoEditJob job = (VideoEditJob) this.second;
                String errorCode = (String) this.first;
                Map payload = (Map) this.third;
                // activeJob is cleared only if it still points at this job, so a newer job
                // is left alone.
                if (videoEditor.activeJob == job) {
                    videoEditor.activeJob = null;
                }
                try {
                    // A null errorCode means success with the payload map; otherwise only the code
                    // is sent, with null message and details.
                    if (errorCode == null) {
                        job.reply.success(payload);
                        return;
                    } else {
                        job.reply.error(errorCode, null, null);
                        return;
                    }
                } finally {
                    // Sitting in finally, this quits the worker thread even if the reply throws,
                    // but only once the editor is released and no work is running; quitSafely lets
                    // messages that are already due finish first.
                    if (videoEditor.released && !videoEditor.working) {
                        videoEditor.workerThread.quitSafely();
                    }
                }
            }
        }
    }

    /**
     * Fixes kind 7; the path goes into first and scopes and options into second and third,
     * matching what the kind 7 branch reads.
     */
    public TaskRunnable(EnvelopeFileObserverIntegration integration, IScopes scopes, SentryOptions options, String path) {
        this.kind = 7;
        this.target = integration;
        this.second = scopes;
        this.third = options;
        this.first = path;
    }

    /**
     * Matches calls whose third argument is a String: that String goes to first and the second
     * argument to second, the reverse of the general constructor.
     */
    public TaskRunnable(Object target, Object second, String first, Object third, int kind) {
        this.kind = kind;
        this.target = target;
        this.second = second;
        this.first = first;
        this.third = third;
    }

    /**
     * For kind 15: entryId, the call and the intake go into first, third and second, and the reply
     * target into target.
     */
    public TaskRunnable(GuestLinkIntake intake, MethodCall methodCall, String entryId, io.flutter.plugin.common.MethodChannel.Result methodResult) {
        this.kind = 15;
        this.second = intake;
        this.third = methodCall;
        this.first = entryId;
        this.target = methodResult;
    }
}
