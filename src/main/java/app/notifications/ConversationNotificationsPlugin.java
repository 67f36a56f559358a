/*
 * Flutter plugin that connects a ChatNotificationManager to the engine and tracks whether its host
 * activity is in the foreground. Attaching to the engine creates the manager and a method channel
 * whose handler is given that manager. Attaching to an activity registers application-wide
 * lifecycle callbacks, which are then filtered down to that one activity. Resume stamps the shared
 * TokenState with this instance's token under the manager's lock. Pause, stop, destroy and detach
 * clear the route for that token. Engine detach runs the activity detach first, then drops the
 * channel handler and the manager.
 */
package app.notifications;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodChannel;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class ConversationNotificationsPlugin implements FlutterPlugin, ActivityAware, Application.ActivityLifecycleCallbacks {
    /**
     * Null before onAttachedToEngine and again after onDetachedFromEngine. Every lifecycle
     * callback checks it before use.
     */
    public ChatNotificationManager manager;
    public MethodChannel channel;
    /**
     * Only this activity's callbacks are acted on. The registration covers every activity in the
     * Application, so the others are filtered out by identity comparison.
     */
    public Activity activity;
    /**
     * Random UUID created once per plugin instance. It is the value stored into TokenState on
     * resume and the value passed to every clearRouteToken call.
     */
    public final String token;

    public ConversationNotificationsPlugin() {
        String token = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(token, "toString(...)");
        this.token = token;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Destroying the bound activity runs the full detach, so the callbacks are unregistered
        // and the activity reference is dropped.
        if (activity == this.activity) {
            onDetachedFromActivity();
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        ChatNotificationManager manager;
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Callbacks for another activity, or ones arriving after engine detach has nulled the
        // manager, return without touching any state.
        if (activity != this.activity || (manager = this.manager) == null) {
            return;
        }
        manager.clearRouteToken(this.token);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        ChatNotificationManager manager;
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (activity != this.activity || (manager = this.manager) == null) {
            return;
        }
        String currentToken = this.token;
        Intrinsics.checkNotNullParameter(currentToken, "token");
        // The compare, the reset and the token write happen under the manager's shared lock, so
        // other code holding that lock never sees the new token paired with session data kept for
        // a different one.
        synchronized (ChatNotificationManager.lock) {
            TokenState tokenState = manager.getState();
            // A different token invalidates the state kept for the previous one
            if (!Intrinsics.areEqual(tokenState.token, currentToken)) {
                tokenState.session = null;
                tokenState.conversationId = null;
                tokenState.routeName = null;
            }
            // When the stored token already equals this one, the session, conversation id and
            // route name are left as they were.
            tokenState.token = currentToken;
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "state");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
        ChatNotificationManager manager;
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (activity != this.activity || (manager = this.manager) == null) {
            return;
        }
        manager.clearRouteToken(this.token);
    }

    @Override // ActivityAware
    public final void onAttachedToActivity(ActivityPluginBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        // Registered on the Application, so this object keeps receiving callbacks for every
        // activity in the process until onDetachedFromActivity unregisters it.
        this.activity = binding.getActivity();
        binding.getActivity().getApplication().registerActivityLifecycleCallbacks(this);
    }

    @Override // FlutterPlugin
    public final void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        // Touches the lock so the manager class is initialized first
        Object lock = ChatNotificationManager.lock;
        Context context = binding.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
        // A new manager is created on each engine attachment, and the channel handler below
        // receives this same instance.
        ChatNotificationManager manager = new ChatNotificationManager(context);
        this.manager = manager;
        MethodChannel methodChannel = new MethodChannel(binding.getBinaryMessenger(), "lets.app/conversation_notifications");
        methodChannel.setMethodCallHandler(new app.notificationpreview.ChannelOwnerHandlers(manager, 20));
        this.channel = methodChannel;
    }

    @Override // ActivityAware
    public final void onDetachedFromActivity() {
        ChatNotificationManager manager = this.manager;
        if (manager != null) {
            // The route is cleared before unregistering, while the manager is still set. Calling
            // detach again with no activity only repeats this clear.
            manager.clearRouteToken(this.token);
        }
        Activity currentActivity = this.activity;
        if (currentActivity != null) {
            Application application = currentActivity.getApplication();
            if (application != null) {
                // Unregistering goes through the stored activity's Application. When no activity
                // is stored, nothing is unregistered.
                application.unregisterActivityLifecycleCallbacks(this);
            }
        }
        this.activity = null;
    }

    @Override // ActivityAware
    public final void onDetachedFromActivityForConfigChanges() {
        // A configuration change is handled as a full detach.
        // onReattachedToActivityForConfigChanges then registers again through
        // onAttachedToActivity.
        onDetachedFromActivity();
    }

    @Override // FlutterPlugin
    public final void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        // The activity detach runs first because it reads this.manager, which is set to null a few
        // lines below.
        onDetachedFromActivity();
        MethodChannel methodChannel = this.channel;
        if (methodChannel != null) {
            // With the handler removed, further calls on the channel no longer reach the manager.
            methodChannel.setMethodCallHandler(null);
        }
        this.channel = null;
        this.manager = null;
    }

    @Override // ActivityAware
    public final void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        onAttachedToActivity(binding);
    }
}
