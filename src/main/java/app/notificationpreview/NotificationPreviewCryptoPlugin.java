/*
 * Flutter plugin that owns one NotificationPreviewCryptoHandler per engine attachment. Engine
 * attach builds the handler and its method channel lets/notification-preview-crypto. Activity
 * callbacks point the handler's foreground tracker at the current activity or at none. Engine
 * detach stops the tracker, shuts down both executors and drops the handler. Activity callbacks do
 * nothing while no handler exists.
 */
package app.notificationpreview;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodChannel;

import java.util.concurrent.ExecutorService;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationPreviewCryptoPlugin implements FlutterPlugin, ActivityAware {
    /**
     * Non-null only between onAttachedToEngine and onDetachedFromEngine.
     */
    public NotificationPreviewCryptoHandler handler;

    public final void onAttachedToActivity(ActivityPluginBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        NotificationPreviewCryptoHandler current = this.handler;
        if (current != null) {
            Activity activity = binding.getActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "getActivity(...)");
            ForegroundTracker tracker = current.foregroundTracker;
            // Pending work is dispatched before the activity is swapped, and resumed starts false
            // for the new activity.
            tracker.dispatchPending();
            tracker.currentActivity = activity;
            tracker.resumed = false;
        }
    }

    public final void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        if (this.handler == null) {
            // Touches the handler's static state so it is initialized first.
            Object supportedMethods = NotificationPreviewCryptoHandler.SUPPORTED_METHODS;
            Context context = binding.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");

            NotificationPreviewCryptoHandler created = new NotificationPreviewCryptoHandler(context);
            io.flutter.plugin.common.BinaryMessenger messenger = binding.getBinaryMessenger();
            Intrinsics.checkNotNullExpressionValue(messenger, "getBinaryMessenger(...)");
            // A new handler must come without a channel; this check keeps one handler from being
            // bound to two channels.
            if (created.channel != null) {
                throw new IllegalStateException("Check failed.".toString());
            }
            MethodChannel channel = new MethodChannel(messenger, "lets/notification-preview-crypto");
            channel.setMethodCallHandler(new ChannelOwnerHandlers(created, 28));
            created.channel = channel;
            this.handler = created;
        } else {
            // A second engine attach without a detach in between throws.
            throw new IllegalStateException("Check failed.".toString());
        }
    }

    public final void onDetachedFromActivity() {
        NotificationPreviewCryptoHandler current = this.handler;
        if (current != null) {
            ForegroundTracker tracker = current.foregroundTracker;
            tracker.dispatchPending();
            tracker.currentActivity = null;
            tracker.resumed = false;
        }

    }

    /**
     * Same steps as onDetachedFromActivity: the tracker drops the activity while the engine stays
     * attached.
     */
    public final void onDetachedFromActivityForConfigChanges() {
        NotificationPreviewCryptoHandler current = this.handler;
        if (current != null) {
            ForegroundTracker tracker = current.foregroundTracker;
            tracker.dispatchPending();
            tracker.currentActivity = null;
            tracker.resumed = false;
        }

    }

    public final void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        NotificationPreviewCryptoHandler current = this.handler;
        if (current != null) {
            ForegroundTracker tracker = current.foregroundTracker;
            tracker.dispatchPending();
            tracker.currentActivity = null;
            tracker.resumed = false;
            // suppressed is set and the lifecycle callbacks are unregistered before anything shuts
            // down, so the tracker gets no further activity events.
            tracker.suppressed = true;
            Application application = tracker.application;
            if (application != null) {
                application.unregisterActivityLifecycleCallbacks(tracker);
            }
            PreviewWorkerDependencies worker = current.worker;
            // Teardown must run on the main thread. Off it, this throws after the tracker has
            // already been stopped but before the executors and channel are touched.
            if (!Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                throw new IllegalStateException("Check failed.");
            }
            ExecutorService workerExecutor = worker.executor;
            if (workerExecutor != null) {
                // shutdownNow interrupts running tasks and drops queued ones.
                workerExecutor.shutdownNow();
            }
            MethodChannel channel = current.channel;
            if (channel != null) {
                channel.setMethodCallHandler(null);
            }
            current.channel = null;
            current.executor.shutdownNow();
        }

        // Reached with or without a handler, which leaves the plugin ready for a fresh
        // onAttachedToEngine.
        this.handler = null;
    }

    public final void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        // A config-change reattach goes through the same path as a first attach.
        this.onAttachedToActivity(binding);
    }
}
