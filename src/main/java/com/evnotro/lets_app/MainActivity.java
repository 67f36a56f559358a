/*
 * Hosts the Flutter engine and connects Android events to Dart code. configureFlutterEngine builds
 * the channel helpers and plugins on the engine's DartExecutor. The lifecycle callbacks (onResume,
 * onPause, onWindowFocusChanged, onConfigurationChanged) update focus, route-delivery and
 * keyboard-gesture state in those helpers, and onDestroy detaches and shuts them down one by one.
 * Launch and later intents pass through notification-selection handling, guest-link intake,
 * shared-text extraction and parseDeepLink. parseDeepLink turns accepted https and letsapp links
 * into route strings, which Flutter receives either as the initial route or through an "openRoute"
 * call. Touch and key events are read to drive a drag-the-keyboard inset animation and a
 * volume-key callback, and are then always passed on to the superclass.
 */
package com.evnotro.lets_app;

import kotlin.collections.EmptySet;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import kotlin.Result.Failure;

import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.RoundedCorner;
import android.view.VelocityTracker;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import androidx.core.content.FileProvider;

import dispatch.KeyboardInsetChannel;

import allerix.GatheringAlleRixPlugin;

import app.notificationpreview.AccountDeletionStorage;
import app.notificationpreview.ActivityViewAction;
import app.notificationpreview.VideoEditAndProbeHandler;
import app.notificationpreview.DiagnosticsChannel;
import app.notificationpreview.NotificationPreviewCryptoPlugin;
import app.notificationpreview.VideoEditor;
import app.notifications.ConversationNotificationsPlugin;
import app.video.VideoPlayerPlugin;
import app.notificationpreview.MessageRelay;
import app.notificationpreview.Bounds;
import app.notificationpreview.ActivityChannelHandlers;
import app.notificationpreview.ChatKeyboardChannel;
import app.notificationpreview.ImeAnimationController;
import features.DeeplinkCooldown;
import app.notificationpreview.FeedVolumeChannel;
import app.notificationpreview.FocusEventSender;
import app.notificationpreview.Gesture;
import app.notificationpreview.IdRules;
import app.notificationpreview.ImeAnimationControlListener;
import features.GuestLinkIntake;
import app.notificationpreview.IncomingShareStore;
import app.notificationpreview.IntakeStore;
import app.notificationpreview.MediaCacheChannel;
import app.notificationpreview.KeyboardGestureState;
import app.notificationpreview.BottomInsetTask;
import app.notificationpreview.MediaProbeHost;
import app.notificationpreview.SecureStorage;
import app.notificationpreview.SplashExitListener;
import app.notificationpreview.RouteDelivery;
import app.notificationpreview.Token;
import app.notificationpreview.Update;
import app.notificationpreview.ViewRefreshTask;
import app.tasks.DispatchRunnable;
import app.tasks.OwnerRunnable;

import intents.GuestLinkIntents;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodChannel;
import kotlin.ResultKt;

import java.io.File;
import java.net.URI;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import kotlin.io.FilesKt;

import app.notifications.ChatNotificationManager;

import app.notificationpreview.ImeAnimationRequest;

import kotlin.text.StringsKt;

import sharing.SharedContent;

import tasks.ShareTask;

import tracing.MemoryTrimTracer;

import io.flutter.embedding.android.FlutterActivity;

public final class MainActivity extends FlutterActivity {
    /**
     * Pairs the current shared text with its IncomingShareStore delivery. onSaveInstanceState
     * keeps it across recreation and onCreate validates it on restore. onNewIntent clears it for
     * every accepted non-guest intent and assigns a fresh UUID when new text arrives.
     */
    public String incomingShareDeliveryId;
    /**
     * Set in configureFlutterEngine, which runs during super.onCreate. On destroy its channel
     * handler is removed, its executor is shut down and preferencesCache is cleared under that
     * cache's own monitor.
     */
    public SecureStorage secureStorage;
    /** The same SecureStorage as secureStorage (configureFlutterEngine sets both); onDestroy releases each. */
    public SecureStorage secureStorageAlias;
    public MediaCacheChannel mediaCacheChannel;
    public AccountDeletionStorage accountDeletionStorage;
    public MediaProbeHost mediaProbeHost;
    /**
     * Stays null until configureFlutterEngine and becomes null again in onDestroy.
     * dispatchKeyEvent reads null as "no volume handling".
     */
    public FeedVolumeChannel feedVolumeChannel;
    /**
     * Touch dispatch and the lifecycle callbacks check both this field and its controller for null
     * before touching gesture state.
     */
    public ChatKeyboardChannel chatKeyboardChannel;
    /**
     * True only between onResume and onPause or onDestroy. dispatchKeyEvent requires it before it
     * reacts to volume keys.
     */
    public boolean resumed;
    /**
     * Non-null only between configureFlutterEngine and cleanUpFlutterEngine. onResume and
     * onWindowFocusChanged treat null as not focused.
     */
    public FlutterEngine flutterEngine;
    public KeyboardInsetChannel keyboardInsetChannel;
    /**
     * Holds the content view that currently carries the insets listener and animation callback.
     * installInsetsListener compares against it to avoid registering twice, and onDestroy removes
     * both callbacks from it.
     */
    public View contentView;
    /**
     * Holds the last bottom inset in dp that was forwarded. It is null until the first report, so
     * the first value always passes the filters in updateBottomInset.
     */
    public Double lastBottomInsetDp;
    public boolean initialized;
    /**
     * Kept so onNewIntent can call "openRoute". It is null before engine setup and after destroy,
     * and routes arriving then are dropped.
     */
    public MethodChannel routeChannel;
    /**
     * Holds a pending route with its retry state. onResume and window-focus gain call restoreRoute
     * when retryRequested is set or retryAt has passed. onDestroy restores any pending route
     * before dropping the object.
     */
    public RouteDelivery routeDelivery;
    public IncomingShareStore incomingShareStore;
    public GuestLinkIntake guestLinkIntake;
    /**
     * Receives focus "lost", "restored" and paused events. Its resumed, focused and
     * pendingSequence fields are set only by the lifecycle and focus callbacks in this class.
     */
    public final FocusEventSender focusTracker = new FocusEventSender(new MessageRelay(this, 0));
    /**
     * onTrimMemory advances its sequence and records a begin/end pair under that number for each
     * trim call.
     */
    public final MemoryTrimTracer memoryTrimTracer = new MemoryTrimTracer(new MessageRelay(this, 1));

    /**
     * Converts the corner radius from pixels to dp, and a missing corner counts as 0. Example: a
     * 120 px radius at density 3.0 gives 40.0 dp, and a null corner gives 0.0.
     */
    public static final double getCornerRadiusDp(WindowInsets windowInsets, double density, int position) {
        RoundedCorner corner = windowInsets.getRoundedCorner(position);
        return (corner != null ? corner.getRadius() : 0) / density;
    }

    // Maps an incoming VIEW intent to an in-app route, or null when the link is not accepted.
    public static String parseDeepLink(Intent intent) {
        // SEND intents carry shared text, not links, so they never yield a route even when they
        // also carry data.
        if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.SEND")) {
            return null;
        }
        if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.VIEW")) {
            String dataString = intent.getDataString();
            // Only VIEW links are checked against DeeplinkCooldown, using their full data string.
            // A blocked link is refused before any parsing, while other actions skip this check.
            if (dataString != null && DeeplinkCooldown.isBlocked(dataString)) {
                return null;
            }
        }
        // Checked only after the action tests, because those already tolerate a null intent
        // through their own null guards.
        if (intent == null) {
            return null;
        }
        final Uri data = intent.getData();
        if (data == null) {
            return null;
        }
        // Https links are matched case-insensitively on the scheme. They either become
        // /open/testflight/<kind>/<id> or return null, and never fall through to the letsapp
        // branch.
        if (StringsKt.equals(data.getScheme(), "https", true)) {
            String route = null;
            String link = data.toString();
            Object parsed;
            // A URI syntax failure is wrapped as a Kotlin Result failure and then mapped to null,
            // so a malformed link gives no route instead of throwing.
            try {
                parsed = new URI(link);
            } catch (Throwable e) {
                parsed = ResultKt.createFailure(e);
            }
            URI uri = (URI) (parsed instanceof Failure ? null : parsed);
            // The link must use host deeplinks.example with no user info, no explicit port, no
            // query and no fragment. Any one of these makes the result null.
            if (uri != null && StringsKt.equals(uri.getScheme(), "https", true) && StringsKt.equals(uri.getHost(), "deeplinks.example", true)
                    && uri.getRawUserInfo() == null && uri.getPort() == -1 && uri.getRawQuery() == null
                    && uri.getFragment() == null) {
                String rawPath = uri.getRawPath();
                // The raw path may contain no percent escapes, no backslashes and no empty segment
                // ("//"), so the segments checked below are literal text.
                if (rawPath != null && !StringsKt.contains(rawPath, '%', false) && !StringsKt.contains(rawPath, '\\', false)
                        && !StringsKt.contains(rawPath, "//", false)) {
                    // Counts slashes so that, together with the ban on "//", only paths with
                    // exactly three parts reach the split.
                    int slashCount = 0;
                    for (int i = 0; i < rawPath.length(); i++) {
                        if (rawPath.charAt(i) == '/') {
                            slashCount++;
                        }
                    }
                    // Expected shape: /<type>/<numeric id>
                    if (slashCount == 2) {
                        // Example: "/story/123" splits into "", "story" and "123". "story/123/"
                        // also has two slashes but a non-empty first part, so it is refused.
                        // "/story/" leaves an empty id, which fails toLongOrNull.
                        List segments = StringsKt.split(rawPath, new char[]{'/'}, false, 4);
                        if (segments.size() == 3 && ((CharSequence) segments.get(0)).length() <= 0
                                && IdRules.ALLOWED_KINDS.contains(segments.get(1))) {
                            String id = (String) segments.get(2);
                            // The id must parse as a Long, so digits beyond the Long range fail
                            // here before the pattern is even checked.
                            Long numericId = StringsKt.toLongOrNull(id);
                            if (numericId != null) {
                                long value = numericId;
                                // Story ids must also be at most 4294967295 (2^32 − 1). For
                                // example, /story/4294967296 is refused. The other allowed kinds
                                // are limited only by the Long range and IdRules.ID_PATTERN.
                                if (IdRules.ID_PATTERN.matches(id) && (!Intrinsics.areEqual(segments.get(1), "story") || value <= 4294967295L)) {
                                    // The route is built from the original id text, not from
                                    // numericId, so the id reaches Flutter exactly as it appeared
                                    // in the link.
                                    route = "/open/testflight/" + segments.get(1) + "/" + id;
                                }
                            }
                        }
                    }
                }
            }
            return route;
        }
        // Apart from https, only the exact lowercase scheme "letsapp" is accepted, and this
        // comparison is case-sensitive.
        if (!Intrinsics.areEqual(data.getScheme(), "letsapp")) {
            return null;
        }
        String encodedAuthority = data.getEncodedAuthority();
        if (encodedAuthority != null && encodedAuthority.length() != 0) {
            return null;
        }
        String host = data.getHost();
        if (host != null && host.length() != 0) {
            return null;
        }
        String encodedPath = data.getEncodedPath();
        if (encodedPath == null) {
            return null;
        }
        // Reject relative, encoded, escaped, dot-segment, control-character and internal paths.
        boolean safePath = StringsKt.startsWith(encodedPath, "/", false) && !StringsKt.startsWith(encodedPath, "//", false)
                && !StringsKt.contains(encodedPath, "%", false) && !StringsKt.contains(encodedPath, "\\", false);
        // The segment scan runs only if the prefix and character checks have already passed.
        if (safePath) {
            // A split limit of 0 keeps every segment, including empty ones. Only segments exactly
            // "." or ".." are refused, so "/a..b" still passes.
            List pathSegments = StringsKt.split(encodedPath, new char[]{'/'}, false, 0);
            for (String segment : (List<String>) pathSegments) {
                if (Intrinsics.areEqual(segment, ".") || Intrinsics.areEqual(segment, "..")) {
                    safePath = false;
                    break;
                }
            }
        }
        if (safePath) {
            // Rejects any character below a space and also DEL (0x7f), for example a raw tab or
            // newline anywhere in the path.
            for (int i = 0; i < encodedPath.length(); i++) {
                char charAt = encodedPath.charAt(i);
                if (charAt < ' ' || charAt == '\u007f') {
                    safePath = false;
                    break;
                }
            }
        }
        // Refuses "/internal" and anything under "/internal/". "/internals" passes, because only
        // the exact path or the prefix with a trailing slash is matched.
        if (!safePath || encodedPath.equals("/internal") || StringsKt.startsWith(encodedPath, "/internal/", false)) {
            return null;
        }
        // The query stays in its encoded form and is checked only for control characters. Percent
        // escapes are allowed here, unlike in the path.
        String encodedQuery = data.getEncodedQuery();
        if (encodedQuery != null) {
            for (int i = 0; i < encodedQuery.length(); i++) {
                char charAt = encodedQuery.charAt(i);
                if (charAt < ' ' || charAt == '\u007f') {
                    return null;
                }
            }
        }
        // Example: letsapp:/chat/5?x=1 returns "/chat/5?x=1", while letsapp:/chat/5 returns
        // "/chat/5" with no question mark.
        String query = encodedQuery != null ? "?".concat(encodedQuery) : "";
        return encodedPath.concat(query);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Before configureFlutterEngine or after onDestroy the field is null, and keys go straight
        // to the superclass.
        FeedVolumeChannel feedVolumeChannel = this.feedVolumeChannel;
        if (feedVolumeChannel == null) {
            return super.dispatchKeyEvent(event);
        }
        int volumeKeyDown;
        IntakeStore leaseHolder;
        String lease;
        boolean activityResumed = this.resumed;
        boolean hasWindowFocus = hasWindowFocus();
        boolean normalAudioMode;
        try {
            // If getMode throws, the mode counts as not normal, so nothing is invoked for that
            // key.
            normalAudioMode = feedVolumeChannel.audioManager.getMode() == AudioManager.MODE_NORMAL;
        } catch (Exception e) {
            normalAudioMode = false;
        }
        // Only key-down events for volume up or down count, and key-up events never trigger the
        // callback.
        if (event.getAction() == KeyEvent.ACTION_DOWN && (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP || event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN)) {
            volumeKeyDown = 1;
        } else {
            volumeKeyDown = 0;
        }
        leaseHolder = feedVolumeChannel.leaseHolder;
        // All four conditions must hold: a volume key went down, the activity is resumed, the
        // window has focus and the audio mode is MODE_NORMAL (not in a call or ringing).
        if (volumeKeyDown != 0 && activityResumed && hasWindowFocus && normalAudioMode) {
            // The lease string in leaseHolder.clock is passed to the Function1 in
            // leaseHolder.store. A null lease, which onDestroy sets, means nothing is called.
            // Exceptions from the callback are swallowed so the key still reaches the superclass.
            lease = (String) leaseHolder.clock;
            if (lease != null) {
                try {
                    ((kotlin.jvm.functions.Function1) leaseHolder.store).invoke(lease);
                } catch (Exception e) {
                }
            }
        }
        // Every key event is passed on, so volume keys still act normally and this method only
        // observes them.
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        ChatKeyboardChannel chatKeyboardChannel = this.chatKeyboardChannel;
        if (chatKeyboardChannel != null) {
            ImeAnimationController controller = chatKeyboardChannel.controller;
            if (controller != null) {
                KeyboardGestureState gestureState = controller.gestureState;
                // Tracking runs only while an owner tag is set, the keyboard is visible and
                // animation is allowed. Otherwise resetGesture(false) runs on every event.
                if (controller.ownerTag != null && controller.imeVisible && controller.isAnimationAllowed()) {
                    int actionMasked = event.getActionMasked();
                    if (actionMasked == MotionEvent.ACTION_DOWN) {
                        // A new finger-down starts over only when no inset-animation request is
                        // pending. While one is pending, the down is ignored.
                        if (controller.currentRequest == null) {
                            // Recycles any tracker left from an unfinished gesture and sets
                            // activePointer to -1, so no old gesture state survives the new down.
                            VelocityTracker velocityTracker = controller.velocityTracker;
                            if (velocityTracker != null) {
                                velocityTracker.recycle();
                            }
                            controller.velocityTracker = null;
                            controller.activePointer = -1;
                            gestureState.reset();
                            // Only a single finger can start a drag, so stylus, mouse and
                            // multi-touch downs are ignored.
                            if (event.getPointerCount() == 1 && event.getToolType(0) == MotionEvent.TOOL_TYPE_FINGER) {
                                WindowInsets windowInsets = controller.decorView().getRootWindowInsets();
                                if (windowInsets != null) {
                                    int imeBottom = windowInsets.getInsets(WindowInsets.Type.ime()).bottom;
                                    // The keyboard must both be reported visible and have a
                                    // positive height.
                                    if (windowInsets.isVisible(WindowInsets.Type.ime()) && imeBottom > 0) {
                                        float viewHeight = controller.decorView().getHeight();
                                        float imeHeight = imeBottom;
                                        // imeTop is the keyboard's top edge measured from the top
                                        // of the decor view. Example: a 2400 px view with a 900 px
                                        // keyboard gives 1500.
                                        float imeTop = viewHeight - imeHeight;
                                        int pointerId = event.getPointerId(0);
                                        float x = event.getX();
                                        float y = event.getY();
                                        String ownerTag = gestureState.ownerTag;
                                        if (ownerTag != null && gestureState.active) {
                                            Bounds bounds = gestureState.dragBounds;
                                            // Track only touches inside the bounds and above the keyboard.
                                            if (bounds != null && x >= bounds.left && x < bounds.right && y >= bounds.top
                                                    && y < bounds.bottom && Math.abs(imeTop) <= Float.MAX_VALUE
                                                    && Math.abs(imeHeight) <= Float.MAX_VALUE && !(imeHeight <= 0.0F)
                                                    && !(y >= imeTop) && gestureState.gesture == null) {
                                                // generation is advanced before the Token is made,
                                                // so each gesture gets a distinct token. Updates
                                                // carrying an older token then fail
                                                // gestureState.matches.
                                                long sequence = gestureState.generation += 1L;
                                                gestureState.gesture = new Gesture(new Token(ownerTag, sequence),
                                                        pointerId, x, y, imeTop, imeHeight);
                                                // activePointer >= 0 tells the MOVE branch that a
                                                // drag is being tracked, while -1 means none.
                                                controller.activePointer = pointerId;
                                                // Seeds the new tracker with the down event so later
                                                // velocity readings include the starting point.
                                                VelocityTracker tracker = VelocityTracker.obtain();
                                                tracker.addMovement(event);
                                                controller.velocityTracker = tracker;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else if (actionMasked == MotionEvent.ACTION_UP) {
                        // Adds the lift-off movement before finishGesture(false), so the final
                        // velocity includes it. The cancel paths below pass true instead.
                        VelocityTracker velocityTracker = controller.velocityTracker;
                        if (velocityTracker != null) {
                            velocityTracker.addMovement(event);
                        }
                        controller.finishGesture(false);
                    } else if (actionMasked == MotionEvent.ACTION_MOVE) {
                        // MOVE events are handled only after a down was accepted.
                        if (controller.activePointer >= 0) {
                            // A second pointer on a move ends the gesture with
                            // finishGesture(true).
                            if (event.getPointerCount() != 1) {
                                controller.finishGesture(true);
                            } else {
                                VelocityTracker velocityTracker2 = controller.velocityTracker;
                                if (velocityTracker2 != null) {
                                    velocityTracker2.addMovement(event);
                                }
                                // If the tracked pointer is missing from this event, the gesture
                                // also ends with true.
                                int pointerIndex = event.findPointerIndex(controller.activePointer);
                                if (pointerIndex < 0) {
                                    controller.finishGesture(true);
                                } else {
                                    int pointerId = controller.activePointer;
                                    float x = event.getX(pointerIndex);
                                    float y = event.getY(pointerIndex);
                                    float touchSlop = gestureState.touchSlop;
                                    Gesture gesture = gestureState.gesture;
                                    Update update;
                                    tracking: {
                                        // An update needs a gesture that is still touching, the
                                        // same pointer id and finite coordinates. Otherwise update
                                        // stays null.
                                        if (gesture != null && gesture.touching && pointerId == gesture.pointer
                                                && Math.abs(x) <= Float.MAX_VALUE && Math.abs(y) <= Float.MAX_VALUE) {
                                            float dx = Math.abs(x - gesture.downX);
                                            float dy = y - gesture.downY;
                                            if (!gesture.vertical) {
                                                // A sideways or upward move cancels; a downward move past the slop starts dragging.
                                                if (dx > touchSlop && dx > Math.abs(dy) || dy < -touchSlop) {
                                                    gestureState.reset();
                                                    update = null;
                                                    break tracking;
                                                }
                                                if (dy <= touchSlop || dy <= dx) {
                                                    update = null;
                                                    break tracking;
                                                }
                                                // Once vertical is set, the slop tests are skipped
                                                // for the rest of the gesture.
                                                gesture.vertical = true;
                                            }
                                            // Distance is measured from the keyboard top stored in
                                            // the gesture and clamped at 0. Example: a keyboard
                                            // top of 1500 and y of 1620 give 120.
                                            float distance = Math.max(0.0F, y - gesture.keyboardTop);
                                            gesture.distance = distance;
                                            boolean started = gesture.requested;
                                            // The first positive distance sets requested and marks
                                            // that update as first. Later moves send updates even
                                            // at distance 0, so dragging back up can return the
                                            // keyboard to its resting place.
                                            if (started || !(distance <= 0.0F)) {
                                                boolean first = !started;
                                                gesture.requested = true;
                                                update = new Update(gesture.token, first, distance);
                                            } else {
                                                update = null;
                                            }
                                        } else {
                                            update = null;
                                        }
                                    }
                                    if (update != null) {
                                        Token token = update.token;
                                        // Only the first update of the current gesture asks for
                                        // control of the IME animation. It also needs no pending
                                        // request and animation still allowed.
                                        if (update.requestControl && gestureState.matches(token)) {
                                            Gesture current = gestureState.gesture;
                                            if (current != null && current.touching && controller.currentRequest == null
                                                    && controller.isAnimationAllowed()) {
                                                ImeAnimationRequest animationRequest = new ImeAnimationRequest();
                                                animationRequest.token = token;
                                                animationRequest.cancellationSignal = new CancellationSignal();
                                                // The request is stored before the timeout is posted
                                                // and control is asked for, so the timeout, the
                                                // listener and cancelAnimation all find it in
                                                // currentRequest.
                                                controller.currentRequest = animationRequest;
                                                animationRequest.timeout = new DispatchRunnable(controller, animationRequest, 15);
                                                View decorView = controller.decorView();
                                                DispatchRunnable timeoutCallback = (DispatchRunnable) animationRequest.timeout;
                                                // Posts a 500 ms timeout on the decor view that runs
                                                // the DispatchRunnable built for this request.
                                                decorView.postDelayed(timeoutCallback, 500L);
                                                try {
                                                    WindowInsetsController insetsController = controller.activity.getWindow()
                                                            .getInsetsController();
                                                    if (insetsController != null) {
                                                        // Asks for control of the IME insets with duration
                                                        // -1, no interpolator and this request's
                                                        // cancellation signal. The listener receives the
                                                        // controller, the request and the token. A missing
                                                        // controller or a RuntimeException cancels the
                                                        // request at once.
                                                        insetsController.controlWindowInsetsAnimation(WindowInsets.Type.ime(), -1L, null,
                                                                (CancellationSignal) animationRequest.cancellationSignal,
                                                                new ImeAnimationControlListener(controller, animationRequest, token));
                                                    } else {
                                                        controller.cancelAnimation(animationRequest);
                                                    }
                                                } catch (RuntimeException e) {
                                                    controller.cancelAnimation(animationRequest);
                                                }
                                            }
                                        }
                                        // Progress is synced on every update, but only when the
                                        // current request carries this gesture's token.
                                        ImeAnimationRequest activeAnimation = controller.currentRequest;
                                        if (activeAnimation != null && ((Token) activeAnimation.token).equals(token)) {
                                            controller.syncKeyboardProgress(activeAnimation);
                                        }
                                    }
                                }
                            }
                        }
                    } else if (actionMasked == MotionEvent.ACTION_CANCEL || actionMasked == MotionEvent.ACTION_POINTER_DOWN) {
                        // A cancel or a second finger going down ends the gesture with
                        // finishGesture(true).
                        controller.finishGesture(true);
                    }
                } else {
                    controller.resetGesture(false);
                }
            }
        }
        // Every touch still reaches the superclass, so Flutter receives the same events this
        // method observed.
        return super.dispatchTouchEvent(event);
    }

    public final void updateBottomInset(WindowInsetsCompat insets) {
        // Type mask 8 is WindowInsetsCompat.Type.ime(). The bottom inset is converted from pixels
        // to dp, for example 840 px at density 2.625 gives 320 dp.
        double bottomInsetDp = (double) insets.mImpl.getInsets(8).bottom / getResources().getDisplayMetrics().density;
        Double previousInsetDp = this.lastBottomInsetDp;
        // An exact repeat of the last forwarded value is skipped.
        if (previousInsetDp != null && previousInsetDp.doubleValue() == bottomInsetDp) {
            return;
        }
        // Ignore changes smaller than half a dp.
        if (previousInsetDp != null && previousInsetDp.doubleValue() > 0.0 && bottomInsetDp > 0.0
                && Math.abs(previousInsetDp.doubleValue() - bottomInsetDp) < 0.5) {
            // Example: a change from 320.0 to 320.3 is dropped. A change from 320 to 0 is sent,
            // because the threshold applies only when both values are positive, so keyboard open
            // and close always pass.
            return;
        }
        this.lastBottomInsetDp = bottomInsetDp;
        // Records the value before posting, so a repeat arriving before the task runs is already
        // filtered out.
        runOnUiThread(new BottomInsetTask(this, bottomInsetDp));
    }

    public final void installInsetsListener() {
        View content = findViewById(android.R.id.content);
        // Makes the method a no-op when there is no content view or the listeners already sit on
        // this same view, so repeated calls do not stack them.
        if (content == null || this.contentView == content) {
            return;
        }
        this.contentView = content;
        ActivityChannelHandlers insetsListener = new ActivityChannelHandlers(this, 4);
        // onDestroy later clears both this listener and the animation callback through
        // contentView.
        ViewCompat.setOnApplyWindowInsetsListener(content, insetsListener);
        IntakeStore imeCallback = new IntakeStore();
        imeCallback.clock = this;
        ViewCompat.setWindowInsetsAnimationCallback(content, imeCallback);
    }

    @Override
    public final void configureFlutterEngine(FlutterEngine flutterEngine) {
        // Lets the base class set up the engine before the app's own channels are registered.
        super.configureFlutterEngine(flutterEngine);
        this.flutterEngine = flutterEngine;
        DartExecutor messenger = flutterEngine.getDartExecutor();
        // A single SecureStorage instance is stored in both fields.
        this.secureStorage = this.secureStorageAlias = new SecureStorage(this, messenger);
        this.mediaCacheChannel = new MediaCacheChannel(this, messenger);
        this.accountDeletionStorage = new AccountDeletionStorage(this, messenger);
        this.incomingShareStore = new IncomingShareStore(this, messenger);
        this.guestLinkIntake = new GuestLinkIntake(this, messenger);
        this.routeDelivery = new RouteDelivery(this, messenger);
        // Only this channel is kept in a field. The other channels below are held solely by their
        // registration on the messenger.
        this.routeChannel = new MethodChannel(messenger, "lets.app/route");
        this.routeChannel.setMethodCallHandler(new ActivityChannelHandlers(this, 1));
        new MethodChannel(messenger, "lets.app/window").setMethodCallHandler(new ActivityChannelHandlers(this, 0));
        new MethodChannel(messenger, "lets.app/chat_files").setMethodCallHandler(new ActivityChannelHandlers(this, 2));
        new MethodChannel(messenger, "lets.app/notification_settings").setMethodCallHandler(new ActivityChannelHandlers(this, 3));
        new MethodChannel(messenger, "lets.app/device_info").setMethodCallHandler(new ActivityChannelHandlers(this, 4));
        // Kept in a field so onDestroy can dispose it. The probe channel wraps this same instance.
        this.mediaProbeHost = new MediaProbeHost(this);
        new MethodChannel(messenger, "lets.app/media_probe").setMethodCallHandler(new VideoEditAndProbeHandler(this.mediaProbeHost, 1));
        new MethodChannel(messenger, "lets.app/video_editor").setMethodCallHandler(new VideoEditAndProbeHandler(new VideoEditor(this), 0));
        this.feedVolumeChannel = new FeedVolumeChannel(this, messenger);
        // The keyboard channel receives an ActivityViewAction that names refreshBottomInset on
        // this activity.
        this.chatKeyboardChannel = new ChatKeyboardChannel(this, messenger, new ActivityViewAction(0, this, MainActivity.class, "refreshBottomInset", "refreshBottomInset()V", 0, 0, 0));
        this.keyboardInsetChannel = new KeyboardInsetChannel(messenger);
        // Posted to the decor view, so ViewRefreshTask runs on the UI thread after the current
        // message finishes.
        getWindow().getDecorView().post(new ViewRefreshTask(this, 1));
        new DiagnosticsChannel(this, messenger);
        // These four plugins are added by hand after the channels are in place.
        flutterEngine.getPlugins().add(new NotificationPreviewCryptoPlugin());
        flutterEngine.getPlugins().add(new ConversationNotificationsPlugin());
        flutterEngine.getPlugins().add(new GatheringAlleRixPlugin());
        flutterEngine.getPlugins().add(new VideoPlayerPlugin());
    }

    @Override
    public final void cleanUpFlutterEngine(FlutterEngine flutterEngine) {
        // Cleared before the superclass tears down, so focus and resume checks that run meanwhile
        // see no engine.
        this.flutterEngine = null;
        super.cleanUpFlutterEngine(flutterEngine);
    }

    @Override
    public final String getInitialRoute() {
        Intent intent = getIntent();
        // A SEND launch always opens at "/". The shared text reaches Flutter through
        // IncomingShareStore instead.
        if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.SEND")) {
            return "/";
        }
        // Tries the sources in order: a parsed deep link, then a "route" extra, then the manifest
        // meta-data io.flutter.InitialRoute. Null leaves the choice to Flutter. The intent seen
        // here has already been rewritten by onCreate.
        String deepLink = MainActivity.parseDeepLink(getIntent());
        if (deepLink != null) {
            return deepLink;
        }
        if (getIntent().hasExtra("route")) {
            return getIntent().getStringExtra("route");
        }
        try {
            BaseBundle metaData = getMetaData();
            if (metaData != null) {
                return metaData.getString("io.flutter.InitialRoute");
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return null;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        // Sends a paused event and resets any drag before the superclass applies the new
        // configuration.
        this.focusTracker.sendPausedEvent();
        ChatKeyboardChannel chatKeyboardChannel = this.chatKeyboardChannel;
        if (chatKeyboardChannel != null) {
            ImeAnimationController controller = chatKeyboardChannel.controller;
            if (controller != null) {
                controller.resetGesture(false);
            }
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // handleSelectIntent decides whether the launch intent is kept. A rejected or throwing one
        // is replaced by a plain MAIN intent, so its data and extras reach neither deep-link
        // parsing nor share extraction. This must happen before super.onCreate reads the intent.
        if (intent != null) {
            boolean accepted = false;
            try {
                accepted = new ChatNotificationManager(this).handleSelectIntent(intent);
            } catch (Exception e) {
            }
            if (!accepted) {
                setIntent(new Intent(this, MainActivity.class).setAction("android.intent.action.MAIN"));
            }
        }
        final Context applicationContext = getApplicationContext();
        // When a guest link is taken, its data is stripped so parseDeepLink does not route the
        // same link again.
        if (GuestLinkIntents.takeGuestLink(applicationContext, getIntent())) {
            setIntent(new Intent(getIntent()).setData(null));
        }
        final String extractedText = SharedContent.extractText(getIntent());
        String deliveryId;
        if (extractedText == null) {
            deliveryId = null;
        } else {
            // Reuse a well-formed delivery id from the saved state, otherwise create a new one.
            deliveryId = savedInstanceState != null
                    ? savedInstanceState.getString("lets.incoming_share.delivery_id") : null;
            // A restored id is kept only if it is 36 characters long and survives a UUID round
            // trip unchanged. An uppercase UUID fails because toString gives lowercase, and a
            // short form such as "1-1-1-1-1" fails the length test.
            if (deliveryId != null) {
                try {
                    if (deliveryId.length() != 36 || !Intrinsics.areEqual(UUID.fromString(deliveryId).toString(), deliveryId)) {
                        deliveryId = null;
                    }
                } catch (IllegalArgumentException e) {
                    deliveryId = null;
                }
            }
            if (deliveryId == null) {
                deliveryId = UUID.randomUUID().toString();
            }
        }
        // Set before super.onCreate, so the id exists by the time configureFlutterEngine creates
        // the share store.
        this.incomingShareDeliveryId = deliveryId;
        super.onCreate(savedInstanceState);
        if (extractedText != null) {
            // The store exists only after super.onCreate has configured the engine, which is why
            // the share is queued here rather than earlier.
            final IncomingShareStore store = this.incomingShareStore;
            if (store != null) {
                String storedId = this.incomingShareDeliveryId;
                // Queues the delivery id and text on the store's executor through ShareTask.
                store.runOnExecutor(null, new ShareTask(store, storedId, extractedText, 1));
            }
        }
        // The splash-screen exit listener can only be set on API 31 or higher.
        if (Build.VERSION.SDK_INT >= 31) {
            getSplashScreen().setOnExitAnimationListener(new SplashExitListener());
        }
    }

    @Override
    public final void onDestroy() {
        FocusEventSender focusTracker = this.focusTracker;
        // Marks the tracker not resumed, then sends a paused event.
        focusTracker.resumed = false;
        focusTracker.sendPausedEvent();
        RouteDelivery routeDelivery = this.routeDelivery;
        if (routeDelivery != null) {
            // Detaches the route handler first, then restores any pending route, then drops queued
            // handler callbacks so no delayed delivery runs after destroy.
            routeDelivery.channel.setMethodCallHandler(null);
            String pendingRoute = routeDelivery.pendingRoute;
            if (pendingRoute != null) {
                routeDelivery.restoreRoute(pendingRoute, routeDelivery.pendingArg);
            }
            routeDelivery.handler.removeCallbacksAndMessages(null);
        }
        this.routeDelivery = null;
        this.resumed = false;
        ChatKeyboardChannel chatKeyboardChannel = this.chatKeyboardChannel;
        if (chatKeyboardChannel != null) {
            chatKeyboardChannel.dispose();
        }
        this.chatKeyboardChannel = null;
        FeedVolumeChannel feedVolumeChannel = this.feedVolumeChannel;
        if (feedVolumeChannel != null) {
            // Clearing the lease stops dispatchKeyEvent from calling the volume callback.
            feedVolumeChannel.leaseHolder.clock = null;
            feedVolumeChannel.channel.setMethodCallHandler(null);
        }
        this.feedVolumeChannel = null;
        View view = this.contentView;
        if (view != null) {
            // Removes both callbacks that installInsetsListener registered on this view.
            ViewCompat.setWindowInsetsAnimationCallback(view, null);
            ViewCompat.setOnApplyWindowInsetsListener(view, null);
        }
        this.contentView = null;
        this.keyboardInsetChannel = null;
        this.routeChannel = null;
        IncomingShareStore incomingShareStore = this.incomingShareStore;
        if (incomingShareStore != null) {
            // Sets closed before detaching the channel.
            incomingShareStore.closed = true;
            incomingShareStore.channel.setMethodCallHandler(null);
        }
        this.incomingShareStore = null;
        GuestLinkIntake guestLinkIntake = this.guestLinkIntake;
        if (guestLinkIntake != null) {
            // Marks the intake destroyed, then detaches both its method channel and its event
            // stream.
            guestLinkIntake.destroyed = true;
            guestLinkIntake.channel.setMethodCallHandler(null);
            guestLinkIntake.eventChannel.setStreamHandler(null);
        }
        this.guestLinkIntake = null;
        SecureStorage secureStorage = this.secureStorage;
        if (secureStorage != null) {
            secureStorage.channel.setMethodCallHandler(null);
            // The executor is shut down after the handler is removed, so no new channel calls can
            // queue work.
            secureStorage.executor.shutdown();
            synchronized (secureStorage.preferencesCache) {
                secureStorage.preferencesCache.clear();
            }
        }
        this.secureStorage = null;
        SecureStorage secureStorageAlias = this.secureStorageAlias;
        if (secureStorageAlias != null) {
            secureStorageAlias.channel.setMethodCallHandler(null);
            secureStorageAlias.executor.shutdown();
        }
        this.secureStorageAlias = null;
        MediaCacheChannel mediaCacheChannel = this.mediaCacheChannel;
        if (mediaCacheChannel != null) {
            mediaCacheChannel.channel.setMethodCallHandler(null);
        }
        this.mediaCacheChannel = null;
        AccountDeletionStorage accountDeletionStorage = this.accountDeletionStorage;
        if (accountDeletionStorage != null) {
            accountDeletionStorage.channel.setMethodCallHandler(null);
            accountDeletionStorage.executor.shutdown();
        }
        this.accountDeletionStorage = null;
        MediaProbeHost mediaProbeHost = this.mediaProbeHost;
        if (mediaProbeHost != null) {
            // Disposes the probe host that the media_probe channel uses.
            mediaProbeHost.dispose();
        }
        this.mediaProbeHost = null;
        // The superclass runs last, after every helper has been detached.
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        try {
            // Unlike onCreate, a rejected or throwing intent is dropped entirely: the superclass
            // is not called and getIntent is left unchanged.
            if (!new ChatNotificationManager(this).handleSelectIntent(intent)) {
                return;
            }
        } catch (Exception e) {
            return;
        }
        final boolean isSend = Intrinsics.areEqual(intent.getAction(), "android.intent.action.SEND");
        final Context applicationContext = getApplicationContext();
        final boolean guestLink = GuestLinkIntents.takeGuestLink(applicationContext, intent);
        Intent newIntent;
        // SEND and guest-link intents lose their data before the superclass or setIntent sees
        // them.
        if (!isSend && !guestLink) {
            newIntent = intent;
        } else {
            newIntent = new Intent(intent).setData(null);
        }
        super.onNewIntent(newIntent);
        // Replaces the stored intent so later getIntent calls return this one.
        setIntent(newIntent);
        // A guest link only posts work to the intake's main handler and returns, so the share id
        // stays unchanged.
        if (guestLink) {
            final GuestLinkIntake guestLinkIntake = this.guestLinkIntake;
            if (guestLinkIntake != null) {
                guestLinkIntake.mainHandler.post(new OwnerRunnable(guestLinkIntake, 19));
            }
            return;
        }
        // Any other accepted intent clears the earlier share id, so onSaveInstanceState does not
        // keep a finished delivery.
        this.incomingShareDeliveryId = null;
        if (isSend) {
            final String extractedText = SharedContent.extractText(intent);
            if (extractedText != null) {
                // A share from a new intent always gets a fresh UUID, since there is no saved
                // state to restore here.
                final String deliveryId = UUID.randomUUID().toString();
                this.incomingShareDeliveryId = deliveryId;
                final IncomingShareStore incomingShareStore = this.incomingShareStore;
                if (incomingShareStore != null) {
                    incomingShareStore.runOnExecutor(null, new ShareTask(incomingShareStore, deliveryId, extractedText, 1));
                }
            }
        } else {
            // A parsed route is sent as "openRoute" when the channel exists. Before engine setup
            // or after destroy it is dropped.
            String route = MainActivity.parseDeepLink(intent);
            if (route != null) {
                final MethodChannel routeChannel = this.routeChannel;
                if (routeChannel != null) {
                    routeChannel.invokeMethod("openRoute", route, null);
                }
            }
        }
    }

    @Override
    public final void onPause() {
        FocusEventSender focusTracker = this.focusTracker;
        // Marks the tracker not resumed, then sends a paused event.
        focusTracker.resumed = false;
        focusTracker.sendPausedEvent();
        RouteDelivery routeDelivery = this.routeDelivery;
        if (routeDelivery != null) {
            // Marks route delivery inactive, so it waits for the next resume.
            routeDelivery.active = false;
        }
        this.resumed = false;
        ChatKeyboardChannel chatKeyboardChannel = this.chatKeyboardChannel;
        if (chatKeyboardChannel != null) {
            ImeAnimationController controller = chatKeyboardChannel.controller;
            if (controller != null) {
                // Marks the keyboard controller not resumed and clears any drag in progress.
                controller.activityResumed = false;
                controller.resetGesture(false);
            }
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The activity counts as focused only if the engine exists, it is not changing
        // configuration, finishing or destroyed, and its window has focus.
        boolean focused = this.flutterEngine != null && !isChangingConfigurations() && !isFinishing() && !isDestroyed()
                && hasWindowFocus();
        FocusEventSender focusTracker = this.focusTracker;
        // Called before resumed and focused are updated, so it still sees the state left by the
        // last pause.
        focusTracker.sendPausedEvent();
        focusTracker.resumed = true;
        focusTracker.focused = focused;
        RouteDelivery routeDelivery = this.routeDelivery;
        if (routeDelivery != null) {
            routeDelivery.active = true;
            // Retries a pending route when retryRequested is set or the wall clock has reached
            // retryAt.
            if (routeDelivery.retryRequested || System.currentTimeMillis() >= routeDelivery.retryAt) {
                String pendingRoute = routeDelivery.pendingRoute;
                if (pendingRoute != null) {
                    routeDelivery.restoreRoute(pendingRoute, routeDelivery.pendingArg);
                }
            }
        }
        // Set after route retry, and together with the controller flag below it re-enables volume
        // and gesture handling.
        this.resumed = true;
        ChatKeyboardChannel chatKeyboardChannel = this.chatKeyboardChannel;
        if (chatKeyboardChannel != null) {
            ImeAnimationController controller = chatKeyboardChannel.controller;
            if (controller != null) {
                controller.activityResumed = true;
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        String incomingShareDeliveryId = this.incomingShareDeliveryId;
        // The id is written only when a share is pending. onCreate validates it when it is read
        // back.
        if (incomingShareDeliveryId != null) {
            outState.putString("lets.incoming_share.delivery_id", incomingShareDeliveryId);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onTrimMemory(int level) {
        MemoryTrimTracer tracer = this.memoryTrimTracer;
        // Each call gets the next sequence number, so its begin and end records can be paired.
        long sequence = tracer.sequence + 1;
        tracer.sequence = sequence;
        tracer.record(sequence, "begin", level);
        try {
            super.onTrimMemory(level);
            tracer.record(sequence, "end", level);
        } catch (Throwable th) {
            // End is recorded on both paths, so every begin has a matching end, and the throwable
            // is then rethrown unchanged.
            tracer.record(sequence, "end", level);
            throw th;
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        final FlutterEngine flutterEngine = this.flutterEngine;
        final FocusEventSender focusTracker = this.focusTracker;
        // With no engine, or during a configuration change, finishing or destruction, only a
        // paused event is sent.
        if (flutterEngine != null && !isChangingConfigurations() && !isFinishing() && !isDestroyed()) {
            // Only real focus changes while resumed produce events.
            if (focusTracker.resumed && focusTracker.focused != hasFocus) {
                focusTracker.focused = hasFocus;
                if (hasFocus) {
                    // Focus gain sends "restored" with the sequence saved at the last loss,
                    // clearing it first so it is sent at most once.
                    Long lostSequence = focusTracker.pendingSequence;
                    if (lostSequence != null) {
                        long longValue = lostSequence;
                        focusTracker.pendingSequence = null;
                        focusTracker.sendEvent("restored", longValue);
                    }
                } else {
                    // Uses a static counter shared by every instance. The sequence is remembered
                    // only when the "lost" event was sent, so "restored" follows only a delivered
                    // loss. The sequence > 0 test skips a wrapped counter.
                    long sequence = FocusEventSender.sequenceCounter.incrementAndGet();
                    if (sequence > 0L && focusTracker.sendEvent("lost", sequence)) {
                        focusTracker.pendingSequence = sequence;
                    }
                }
            }
        } else {
            focusTracker.sendPausedEvent();
        }
        RouteDelivery routeDelivery = this.routeDelivery;
        // Focus gain also retries a pending route, under the same time and flag rule as onResume.
        if (routeDelivery != null && hasFocus
                && (routeDelivery.retryRequested || System.currentTimeMillis() >= routeDelivery.retryAt)) {
            String pendingRoute = routeDelivery.pendingRoute;
            if (pendingRoute != null) {
                routeDelivery.restoreRoute(pendingRoute, routeDelivery.pendingArg);
            }
        }
        ChatKeyboardChannel chatKeyboardChannel = this.chatKeyboardChannel;
        // Losing focus clears any drag in progress.
        if (chatKeyboardChannel != null && !hasFocus) {
            ImeAnimationController controller = chatKeyboardChannel.controller;
            if (controller != null) {
                controller.resetGesture(false);
            }
        }
        super.onWindowFocusChanged(hasFocus);
    }

    // Revokes the recorded content URI grants for one media file, or for all of them when path is null.
    public final void revokeChatFileGrants(String path, MethodChannel.Result result) {
        try {
            String uriPrefix;
            // A null path means every recorded grant is revoked.
            if (path == null) {
                uriPrefix = null;
            } else {
                // Canonical paths resolve symlinks and ".." before relativeTo. A file outside the
                // media root gives a relative path starting with "..", which fails the pattern,
                // and roots that cannot be related throw and land in the catch.
                File mediaRoot = new File(getCacheDir(), "lets_chat_local_media_v2").getCanonicalFile();
                File mediaFile = new File(path).getCanonicalFile();
                File relativeFile = FilesKt.relativeTo(mediaFile, mediaRoot);
                char separatorChar = File.separatorChar;
                String relativePath;
                // Converts separators to '/' so the pattern matches on any platform.
                if (separatorChar != '/') {
                    relativePath = relativeFile.getPath().replace(separatorChar, '/');
                } else {
                    relativePath = relativeFile.getPath();
                }
                // Requires 64 lowercase hex characters, a slash, then "generation-" followed by 36
                // hex or dash characters. This is exactly two levels below the root, so files
                // inside a generation folder are refused.
                Pattern pattern = Pattern.compile("[a-f0-9]{64}/generation-[a-f0-9-]{36}");
                if (!pattern.matcher(relativePath).matches()) {
                    result.error("invalid_path", "The file path is invalid", null);
                    return;
                }
                String fileUri = FileProvider.getUriForFile(this, "com.evnotro.lets_app.chat.fileprovider", mediaFile).toString();
                // Trims trailing slashes and adds one, making a prefix. Grants for files under the
                // folder match, but a sibling whose name merely starts the same (…abc versus
                // …abcd) does not.
                uriPrefix = StringsKt.trimEnd(fileUri, '/') + "/";
            }
            // Recorded grants live under the key "uris" in private preferences, and a missing set
            // is read as empty.
            SharedPreferences sharedPreferences = getSharedPreferences("chat_file_grants_v1", Context.MODE_PRIVATE);
            Set emptySet = EmptySet.INSTANCE;
            Set<String> stringSet = sharedPreferences.getStringSet("uris", emptySet);
            // Copied into a mutable set, so removals never modify the set returned by
            // getStringSet.
            Set grants = CollectionsKt.toMutableSet(stringSet != null ? stringSet : emptySet);
            if (uriPrefix == null) {
                // Revoking everything also revokes the provider's root URI before the individual
                // grants.
                revokeUriPermission(Uri.parse("content://com.evnotro.lets_app.chat.fileprovider"), Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            // Iterates over a list copy, so removing entries from grants inside the loop does not
            // throw ConcurrentModificationException.
            for (String grant : (List<String>) CollectionsKt.toList(grants)) {
                if (uriPrefix != null && !StringsKt.startsWith(grant, uriPrefix, false)) {
                    continue;
                }
                revokeUriPermission(Uri.parse(grant), Intent.FLAG_GRANT_READ_URI_PERMISSION);
                grants.remove(grant);
            }
            // commit writes synchronously. If writing fails, the error is reported even though the
            // permissions were already revoked.
            if (!sharedPreferences.edit().putStringSet("uris", grants).commit()) {
                result.error("permission_denied", "File access revocation could not be recorded", null);
                return;
            }
            result.success(null);
        } catch (Exception exception) {
            // Any exception, such as canonicalization I/O, relativeTo or FileProvider rejecting
            // the file, gives the same generic error.
            result.error("permission_denied", "File access revocation failed", null);
        }
    }
}
