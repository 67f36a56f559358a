package app.notificationpreview;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.sentry.android.core.SentryAndroid;

import java.util.Map;

/**
 * Method-call handler merged by R8: the selector picks the channel it answers, and owner is that
 * channel's holder. 20 lets.app/conversation_notifications (ChatNotificationManager), 22 lets.app/diagnostics (DiagnosticsChannel), 23 lets.app/chat_keyboard
 * (ChatKeyboardChannel), 25 lets.app/feed_volume (FeedVolumeChannel), 28
 * lets/notification-preview-crypto (NotificationPreviewCryptoHandler). Unknown selectors answer
 * notImplemented.
 */
public final class ChannelOwnerHandlers implements MethodChannel.MethodCallHandler {
    public final Object owner;
    public final int selector;

    public ChannelOwnerHandlers(Object owner, int selector) {
        this.owner = owner;
        this.selector = selector;
    }

    @Override
    public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
        switch (this.selector) {
            case 20: {
                // The manager answers every method; what it throws (bad arguments, an unknown
                // method) becomes an error reply.
                try {
                    result.success(((app.notifications.ChatNotificationManager) this.owner).dispatch(call.method, (Map) call.arguments));
                } catch (Exception e) {
                    result.error("conversation_notifications_failed", e.getMessage(), null);
                }
                return;
            }
            case 22: {
                // Dart sets whether diagnostics are allowed and, after a revocation, when it happened.
                // Turning them on starts Sentry with the consent state of that moment; turning them
                // off closes the shared flag at once. The revocation is kept in files/.
                DiagnosticsChannel diagnostics = (DiagnosticsChannel) this.owner;
                if (!call.method.equals("setConsent")) {
                    result.notImplemented();
                    return;
                }
                Boolean enabled = call.argument("enabled");
                Number revokedAt = call.argument("revokedAt");
                if (enabled == null) {
                    result.error("invalid_arguments", "enabled is required", null);
                    return;
                }
                try {
                    if (!enabled) {
                        diagnostics.transportAllowed.set(false);
                    }
                    IntakeStore policy = diagnostics.createPolicy();
                    if (revokedAt != null) {
                        policy.recordRevocation(revokedAt.longValue());
                    }
                    diagnostics.diagnosticsEnabled = enabled;
                    diagnostics.revokedAt = policy.revokedAt();
                    if (enabled && !diagnostics.transportAllowed.get()) {
                        // The DSN is the application's lets.diagnostics.dsn meta-data (without it Sentry
                        // stays off); the release is versionName+versionCode.
                        Context context = diagnostics.context;
                        PackageManager packageManager = context.getPackageManager();
                        Bundle metaData = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
                        PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                        String dsn = metaData != null ? metaData.getString("lets.diagnostics.dsn", "") : "";
                        String release = packageInfo.versionName + "+" + packageInfo.versionCode;
                        CleanupState state = new CleanupState(diagnostics.revokedAt, diagnostics.revokedAt != null, System.currentTimeMillis());
                        SentryAndroid.init(context, new SentryConfigurator(dsn, release, diagnostics, diagnostics.transportAllowed, state, policy));
                        diagnostics.transportAllowed.set(true);
                    }
                    result.success(null);
                } catch (Exception e) {
                    result.error("diagnostics_failed", e.getMessage(), null);
                }
                return;
            }
            case 23: {
                // Dart sets what the drag-to-dismiss gesture needs: the owner tag, the bounds (logical
                // pixels) where a drag may start, whether its keyboard is visible and the settle
                // duration. The reply tells whether the gesture is available (API 30 and above).
                ImeAnimationController controller = ((ChatKeyboardChannel) this.owner).controller;
                String tag = call.argument("owner");
                if (tag == null) {
                    result.error("invalid_arguments", "owner is required", null);
                    return;
                }
                if (call.method.equals("attach")) {
                    Map<?, ?> area = call.argument("bounds");
                    Bounds bounds = null;
                    if (area != null) {
                        float density = controller != null
                                ? controller.activity.getResources().getDisplayMetrics().density : 1.0F;
                        try {
                            bounds = new Bounds(((Number) area.get("left")).floatValue() * density,
                                    ((Number) area.get("top")).floatValue() * density,
                                    ((Number) area.get("right")).floatValue() * density,
                                    ((Number) area.get("bottom")).floatValue() * density);
                        } catch (RuntimeException e) {
                            bounds = null;
                        }
                        if (bounds == null || !bounds.isValid()) {
                            result.error("invalid_arguments", "bounds must be finite with left <= right and top <= bottom", null);
                            return;
                        }
                    }
                    if (controller != null) {
                        // A new owner takes over: whatever the previous one was dragging ends first.
                        if (!tag.equals(controller.ownerTag)) {
                            controller.resetGesture(false);
                        }
                        Number duration = call.argument("durationMs");
                        controller.ownerTag = tag;
                        controller.imeVisible = Boolean.TRUE.equals(call.argument("visible"));
                        controller.settleDurationMs = duration != null ? Math.max(0L, duration.longValue()) : 0L;
                        KeyboardGestureState state = controller.gestureState;
                        state.ownerTag = tag;
                        state.dragBounds = bounds;
                        state.active = bounds != null;
                    }
                    result.success(controller != null);
                    return;
                }
                if (call.method.equals("detach")) {
                    if (controller != null && tag.equals(controller.ownerTag)) {
                        controller.resetGesture(false);
                        KeyboardGestureState state = controller.gestureState;
                        state.ownerTag = null;
                        state.active = false;
                        state.dragBounds = null;
                        controller.ownerTag = null;
                        controller.imeVisible = false;
                    }
                    result.success(null);
                    return;
                }
                result.notImplemented();
                return;
            }
            case 25: {
                // The lease is the token of the feed that wants volume keys; volumeIntent carries it back.
                IntakeStore leaseHolder = ((FeedVolumeChannel) this.owner).leaseHolder;
                String lease = call.argument("lease");
                if (call.method.equals("setLease")) {
                    if (lease == null || lease.isEmpty()) {
                        result.error("invalid_arguments", "lease is required", null);
                        return;
                    }
                    leaseHolder.clock = lease;
                    result.success(null);
                    return;
                }
                if (call.method.equals("clearLease")) {
                    // A stale lease (one already replaced) leaves the current one in place.
                    if (lease == null || lease.equals(leaseHolder.clock)) {
                        leaseHolder.clock = null;
                    }
                    result.success(null);
                    return;
                }
                result.notImplemented();
                return;
            }
            case 28: {
                // lets/notification-preview-crypto: known methods run on the plugin's executor
                // (app.tasks.ThreeArgRunnable 6), which replies on the main thread.
                NotificationPreviewCryptoHandler plugin =
                        (NotificationPreviewCryptoHandler) this.owner;
                if (!NotificationPreviewCryptoHandler.SUPPORTED_METHODS.contains(call.method)) {
                    result.notImplemented();
                    return;
                }
                plugin.executor.execute(new app.tasks.ThreeArgRunnable(plugin, call, result, 6));
                return;
            }
            default:
                result.notImplemented();
        }
    }
}
