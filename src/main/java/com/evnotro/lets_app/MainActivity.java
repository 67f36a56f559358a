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

import dispatch.Dispatcher;

import allerix.GatheringAlleRixPlugin;

import app.notificationpreview.AccountDeletionStorage;
import app.notificationpreview.ActivityViewAction;
import app.notificationpreview.ChannelCallHandler;
import app.notificationpreview.DiagnosticsChannel;
import app.notificationpreview.NotificationPreviewCryptoPlugin;
import app.notificationpreview.VideoEditor;
import app.notifications.ConversationNotificationsPlugin;
import app.video.PluginHost;
import app.notificationpreview.MessageRelay;
import app.notificationpreview.Bounds;
import app.notificationpreview.ChannelCallHandler2;
import app.notificationpreview.ChatKeyboardChannel;
import app.notificationpreview.ImeAnimationController;
import features.DeeplinkCooldown;
import app.notificationpreview.FeedVolumePlugin;
import app.notificationpreview.FocusEventSender;
import app.notificationpreview.Gesture;
import app.notificationpreview.IdRules;
import app.notificationpreview.ImeAnimationControlListener;
import features.GuestLinkIntake;
import app.notificationpreview.IncomingShareStore;
import app.notificationpreview.IntakeStore;
import app.notificationpreview.MediaCacheChannel;
import app.notificationpreview.PendingUpdateState;
import app.notificationpreview.ProgressDispatcher;
import app.notificationpreview.ScanRequest;
import app.notificationpreview.SecureStorage;
import app.notificationpreview.SplashExitListener;
import app.notificationpreview.Store;
import app.notificationpreview.Token;
import app.notificationpreview.Update;
import app.notificationpreview.ViewRefreshTask;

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

import app.camera.CameraFactoryParams;

import kotlin.text.StringsKt;

import sharing.SharedContent;

import tasks.ShareTask;

import tracing.Snapshot;

import io.flutter.embedding.android.FlutterActivity;

public final class MainActivity extends FlutterActivity {
    public static final int NO_FLAGS = 0;
    public String incomingShareDeliveryId;
    public SecureStorage transferHandler;
    public SecureStorage fileHandler;
    public MediaCacheChannel clipboardHandler;
    public AccountDeletionStorage jobHandler;
    public ScanRequest lifecycleHandler;
    public FeedVolumePlugin volumeKeyHandler;
    public ChatKeyboardChannel imeTouchHandler;
    public boolean resumed;
    public FlutterEngine flutterHost;
    public Dispatcher dispatcher;
    public View contentView;
    public Double lastDensity;
    public boolean initialized;
    public MethodChannel methodChannel;
    public Store routeBridge;
    public IncomingShareStore shareBridge;
    public GuestLinkIntake intentBridge;
    public final FocusEventSender focusTracker = new FocusEventSender(new MessageRelay(this, 0));
    public final Snapshot memoryTrimTracer = new Snapshot(new MessageRelay(this, 1));

    public static final double getCornerRadiusDp(WindowInsets windowInsets, double density, int position) {
        RoundedCorner corner = windowInsets.getRoundedCorner(position);
        return (corner != null ? corner.getRadius() : 0) / density;
    }

    // Maps an incoming VIEW intent to an in-app route, or null when the link is not accepted.
    public static String parseDeepLink(Intent intent) {
        if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.SEND")) {
            return null;
        }
        if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.VIEW")) {
            String dataString = intent.getDataString();
            if (dataString != null && DeeplinkCooldown.isBlocked(dataString)) {
                return null;
            }
        }
        if (intent == null) {
            return null;
        }
        final Uri uri2 = intent.getData();
        if (uri2 == null) {
            return null;
        }
        if (StringsKt.equals(uri2.getScheme(), "https", true)) {
            String route = null;
            String link = uri2.toString();
            Object parsed;
            try {
                parsed = new URI(link);
            } catch (Throwable e) {
                parsed = ResultKt.createFailure(e);
            }
            URI uri = (URI) (parsed instanceof Failure ? null : parsed);
            if (uri != null && StringsKt.equals(uri.getScheme(), "https", true) && StringsKt.equals(uri.getHost(), "deeplinks.example", true)
                    && uri.getRawUserInfo() == null && uri.getPort() == -1 && uri.getRawQuery() == null
                    && uri.getFragment() == null) {
                String rawPath = uri.getRawPath();
                if (rawPath != null && !StringsKt.contains(rawPath, '%', false) && !StringsKt.contains(rawPath, '\\', false)
                        && !StringsKt.contains(rawPath, "//", false)) {
                    int slashCount = 0;
                    for (int i = 0; i < rawPath.length(); i++) {
                        if (rawPath.charAt(i) == '/') {
                            slashCount++;
                        }
                    }
                    // Expected shape: /<type>/<numeric id>
                    if (slashCount == 2) {
                        List segments = StringsKt.split(rawPath, new char[]{'/'}, false, 4);
                        if (segments.size() == 3 && ((CharSequence) segments.get(0)).length() <= 0
                                && IdRules.ALLOWED_KINDS.contains(segments.get(1))) {
                            String id = (String) segments.get(2);
                            Long numericId = StringsKt.toLongOrNull(id);
                            if (numericId != null) {
                                long value = numericId;
                                if (IdRules.ID_PATTERN.matches(id) && (!Intrinsics.areEqual(segments.get(1), "story") || value <= 4294967295L)) {
                                    route = "/open/testflight/" + segments.get(1) + "/" + id;
                                }
                            }
                        }
                    }
                }
            }
            return route;
        }
        if (!Intrinsics.areEqual(uri2.getScheme(), "letsapp")) {
            return null;
        }
        String encodedAuthority = uri2.getEncodedAuthority();
        if (encodedAuthority != null && encodedAuthority.length() != 0) {
            return null;
        }
        String host = uri2.getHost();
        if (host != null && host.length() != 0) {
            return null;
        }
        String encodedPath = uri2.getEncodedPath();
        if (encodedPath == null) {
            return null;
        }
        // Reject relative, encoded, escaped, dot-segment, control-character and internal paths.
        boolean safePath = StringsKt.startsWith(encodedPath, "/", false) && !StringsKt.startsWith(encodedPath, "//", false)
                && !StringsKt.contains(encodedPath, "%", false) && !StringsKt.contains(encodedPath, "\\", false);
        if (safePath) {
            List queryParts = StringsKt.split(encodedPath, new char[]{'/'}, false, 0);
            for (String segment : (List<String>) queryParts) {
                if (Intrinsics.areEqual(segment, ".") || Intrinsics.areEqual(segment, "..")) {
                    safePath = false;
                    break;
                }
            }
        }
        if (safePath) {
            for (int i = 0; i < encodedPath.length(); i++) {
                char charAt = encodedPath.charAt(i);
                if (charAt < ' ' || charAt == '\u007f') {
                    safePath = false;
                    break;
                }
            }
        }
        if (!safePath || encodedPath.equals("/internal") || StringsKt.startsWith(encodedPath, "/internal/", false)) {
            return null;
        }
        String encodedQuery = uri2.getEncodedQuery();
        if (encodedQuery != null) {
            for (int i = 0; i < encodedQuery.length(); i++) {
                char charAt = encodedQuery.charAt(i);
                if (charAt < ' ' || charAt == '\u007f') {
                    return null;
                }
            }
        }
        String query = encodedQuery != null ? "?".concat(encodedQuery) : "";
        return encodedPath.concat(query);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        FeedVolumePlugin actionMode = this.volumeKeyHandler;
        if (actionMode == null) {
            return super.dispatchKeyEvent(event);
        }
        int firstSubkey;
        IntakeStore downEvent;
        String messageId;
        boolean activityResumed = this.resumed;
        boolean hasWindowFocus = hasWindowFocus();
        boolean earlyReceiver;
        try {
            earlyReceiver = actionMode.audioManager.getMode() == 0;
        } catch (Exception e) {
            earlyReceiver = false;
        }
        if (event.getAction() == 0 && (event.getKeyCode() == 24 || event.getKeyCode() == 25)) {
            firstSubkey = 1;
        } else {
            firstSubkey = 0;
        }
        downEvent = actionMode.volumeController;
        if (firstSubkey != 0 && activityResumed && hasWindowFocus && earlyReceiver) {
            messageId = (String) downEvent.clock;
            if (messageId != null) {
                try {
                    ((kotlin.jvm.functions.Function1) downEvent.store).invoke(messageId);
                } catch (Exception e) {
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        ChatKeyboardChannel handler = this.imeTouchHandler;
        if (handler != null) {
            ImeAnimationController controller = handler.controller;
            if (controller != null) {
                PendingUpdateState animationState = controller.gestureState;
                if (controller.pendingTag != null && controller.imeVisible && controller.isAnimationAllowed()) {
                    int actionMasked = event.getActionMasked();
                    if (actionMasked == 0) {
                        if (controller.currentTarget == null) {
                            VelocityTracker velocityTracker = controller.velocityTracker;
                            if (velocityTracker != null) {
                                velocityTracker.recycle();
                            }
                            controller.velocityTracker = null;
                            controller.activePointer = -1;
                            animationState.reset();
                            if (event.getPointerCount() == 1 && event.getToolType(0) == 1) {
                                WindowInsets windowInsets = controller.decorView().getRootWindowInsets();
                                if (windowInsets != null) {
                                    int imeBottom = windowInsets.getInsets(WindowInsets.Type.ime()).bottom;
                                    if (windowInsets.isVisible(WindowInsets.Type.ime()) && imeBottom > 0) {
                                        float viewHeight = controller.decorView().getHeight();
                                        float imeHeight = imeBottom;
                                        float imeTop = viewHeight - imeHeight;
                                        int pointerId = event.getPointerId(0);
                                        float x = event.getX();
                                        float y = event.getY();
                                        String str = animationState.activeTokenId;
                                        if (str != null && animationState.active) {
                                            Bounds bounds = animationState.session;
                                            // Track only touches inside the bounds and above the keyboard.
                                            if (bounds != null && x >= bounds.left && x < bounds.right && y >= bounds.top
                                                    && y < bounds.bottom && Math.abs(imeTop) <= Float.MAX_VALUE
                                                    && Math.abs(imeHeight) <= Float.MAX_VALUE && !(imeHeight <= 0.0F)
                                                    && !(y >= imeTop) && animationState.pendingUpdate == null) {
                                                long sequence = animationState.generation += 1L;
                                                animationState.pendingUpdate = new Gesture(new Token(str, sequence),
                                                        pointerId, x, y, imeTop, imeHeight);
                                                controller.activePointer = pointerId;
                                                VelocityTracker tracker = VelocityTracker.obtain();
                                                tracker.addMovement(event);
                                                controller.velocityTracker = tracker;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else if (actionMasked == 1) {
                        VelocityTracker velocityTracker = controller.velocityTracker;
                        if (velocityTracker != null) {
                            velocityTracker.addMovement(event);
                        }
                        controller.finishGesture(false);
                    } else if (actionMasked == 2) {
                        if (controller.activePointer >= 0) {
                            if (event.getPointerCount() != 1) {
                                controller.finishGesture(true);
                            } else {
                                VelocityTracker velocityTracker2 = controller.velocityTracker;
                                if (velocityTracker2 != null) {
                                    velocityTracker2.addMovement(event);
                                }
                                int pointerIndex = event.findPointerIndex(controller.activePointer);
                                if (pointerIndex < 0) {
                                    controller.finishGesture(true);
                                } else {
                                    int pointerId = controller.activePointer;
                                    float x = event.getX(pointerIndex);
                                    float y = event.getY(pointerIndex);
                                    float touchSlop = animationState.threshold;
                                    Gesture gesture = animationState.pendingUpdate;
                                    Update update;
                                    tracking: {
                                        if (gesture != null && gesture.touching && pointerId == gesture.pointer
                                                && Math.abs(x) <= Float.MAX_VALUE && Math.abs(y) <= Float.MAX_VALUE) {
                                            float dx = Math.abs(x - gesture.downX);
                                            float dy = y - gesture.downY;
                                            if (!gesture.vertical) {
                                                // A sideways or upward move cancels; a downward move past the slop starts dragging.
                                                if (dx > touchSlop && dx > Math.abs(dy) || dy < -touchSlop) {
                                                    animationState.reset();
                                                    update = null;
                                                    break tracking;
                                                }
                                                if (dy <= touchSlop || dy <= dx) {
                                                    update = null;
                                                    break tracking;
                                                }
                                                gesture.vertical = true;
                                            }
                                            float distance = Math.max(0.0F, y - gesture.keyboardTop);
                                            gesture.distance = distance;
                                            boolean started = gesture.requested;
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
                                        if (update.requestControl && animationState.matches(token)) {
                                            Gesture current = animationState.pendingUpdate;
                                            if (current != null && current.touching && controller.currentTarget == null
                                                    && controller.isAnimationAllowed()) {
                                                CameraFactoryParams pendingToken = new CameraFactoryParams();
                                                pendingToken.token = token;
                                                pendingToken.cancellationSignal = new CancellationSignal();
                                                controller.currentTarget = pendingToken;
                                                pendingToken.dispatchRunnable = new app.tasks.DispatchRunnable(controller, pendingToken, 15);
                                                View decorView2 = controller.decorView();
                                                app.tasks.DispatchRunnable timeoutCallback = (app.tasks.DispatchRunnable) pendingToken.dispatchRunnable;
                                                decorView2.postDelayed(timeoutCallback, 500L);
                                                try {
                                                    WindowInsetsController insetsController = controller.activity.getWindow()
                                                            .getInsetsController();
                                                    if (insetsController != null) {
                                                        insetsController.controlWindowInsetsAnimation(WindowInsets.Type.ime(), -1L, null,
                                                                (CancellationSignal) pendingToken.cancellationSignal,
                                                                new ImeAnimationControlListener(controller, pendingToken, token));
                                                    } else {
                                                        controller.cancelAnimation(pendingToken);
                                                    }
                                                } catch (RuntimeException e) {
                                                    controller.cancelAnimation(pendingToken);
                                                }
                                            }
                                        }
                                        CameraFactoryParams activeAnimation = controller.currentTarget;
                                        if (activeAnimation != null && ((Token) activeAnimation.token).equals(token)) {
                                            controller.syncKeyboardProgress(activeAnimation);
                                        }
                                    }
                                }
                            }
                        }
                    } else if (actionMasked == 3 || actionMasked == 5) {
                        controller.finishGesture(true);
                    }
                } else {
                    controller.resetGesture(false);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    public final void updateBottomInset(WindowInsetsCompat insets) {
        double dpQuantized = (double) insets.mImpl.getInsets(8).bottom / getResources().getDisplayMetrics().density;
        Double previousDensity = this.lastDensity;
        if (previousDensity != null && previousDensity.doubleValue() == dpQuantized) {
            return;
        }
        // Ignore changes smaller than half a dp.
        if (previousDensity != null && previousDensity.doubleValue() > 0.0 && dpQuantized > 0.0
                && Math.abs(previousDensity.doubleValue() - dpQuantized) < 0.5) {
            return;
        }
        this.lastDensity = dpQuantized;
        runOnUiThread(new ProgressDispatcher(this, dpQuantized));
    }

    public final void installInsetsListener() {
        View decorView = findViewById(android.R.id.content);
        if (decorView == null || this.contentView == decorView) {
            return;
        }
        this.contentView = decorView;
        ChannelCallHandler2 insetsListener = new ChannelCallHandler2(this, 4);
        ViewCompat.setOnApplyWindowInsetsListener(decorView, insetsListener);
        IntakeStore imeCallback = new IntakeStore();
        imeCallback.clock = this;
        ViewCompat.setWindowInsetsAnimationCallback(decorView, imeCallback);
    }

    @Override
    public final void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        this.flutterHost = flutterEngine;
        DartExecutor messenger = flutterEngine.getDartExecutor();
        this.transferHandler = this.fileHandler = new SecureStorage(this, messenger);
        this.clipboardHandler = new MediaCacheChannel(this, messenger);
        this.jobHandler = new AccountDeletionStorage(this, messenger);
        this.shareBridge = new IncomingShareStore(this, messenger);
        this.intentBridge = new GuestLinkIntake(this, messenger);
        this.routeBridge = new Store(this, messenger);
        this.methodChannel = new MethodChannel(messenger, "lets.app/route");
        this.methodChannel.setMethodCallHandler(new ChannelCallHandler2(this, 1));
        new MethodChannel(messenger, "lets.app/window").setMethodCallHandler(new ChannelCallHandler2(this, 0));
        new MethodChannel(messenger, "lets.app/chat_files").setMethodCallHandler(new ChannelCallHandler2(this, 2));
        new MethodChannel(messenger, "lets.app/notification_settings").setMethodCallHandler(new ChannelCallHandler2(this, 3));
        new MethodChannel(messenger, "lets.app/device_info").setMethodCallHandler(new ChannelCallHandler2(this, 4));
        this.lifecycleHandler = new ScanRequest(this);
        new MethodChannel(messenger, "lets.app/media_probe").setMethodCallHandler(new ChannelCallHandler(this.lifecycleHandler, 1));
        new MethodChannel(messenger, "lets.app/video_editor").setMethodCallHandler(new ChannelCallHandler(new VideoEditor(this), 0));
        this.volumeKeyHandler = new FeedVolumePlugin(this, messenger);
        this.imeTouchHandler = new ChatKeyboardChannel(this, messenger, new ActivityViewAction(0, this, MainActivity.class, "refreshBottomInset", "refreshBottomInset()V", 0, 0, 0));
        this.dispatcher = new Dispatcher(messenger);
        getWindow().getDecorView().post(new ViewRefreshTask(this, 1));
        new DiagnosticsChannel(this, messenger);
        flutterEngine.getPlugins().add(new NotificationPreviewCryptoPlugin());
        flutterEngine.getPlugins().add(new ConversationNotificationsPlugin());
        flutterEngine.getPlugins().add(new GatheringAlleRixPlugin());
        flutterEngine.getPlugins().add(new PluginHost());
    }

    @Override
    public final void cleanUpFlutterEngine(FlutterEngine flutterEngine) {
        this.flutterHost = null;
        super.cleanUpFlutterEngine(flutterEngine);
    }

    @Override
    public final String getInitialRoute() {
        Intent intent = getIntent();
        if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.SEND")) {
            return "/";
        }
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
        this.focusTracker.sendPausedEvent();
        ChatKeyboardChannel handler = this.imeTouchHandler;
        if (handler != null) {
            ImeAnimationController controller = handler.controller;
            if (controller != null) {
                controller.resetGesture(false);
            }
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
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
        this.incomingShareDeliveryId = deliveryId;
        super.onCreate(savedInstanceState);
        if (extractedText != null) {
            final IncomingShareStore store = this.shareBridge;
            if (store != null) {
                String storedId = this.incomingShareDeliveryId;
                store.runOnExecutor(null, new ShareTask(store, storedId, extractedText, 1));
            }
        }
        if (Build.VERSION.SDK_INT >= 31) {
            getSplashScreen().setOnExitAnimationListener(new SplashExitListener());
        }
    }

    @Override
    public final void onDestroy() {
        FocusEventSender focusTracker = this.focusTracker;
        focusTracker.hasWindowFocus = false;
        focusTracker.sendPausedEvent();
        Store direct = this.routeBridge;
        if (direct != null) {
            direct.channel.setMethodCallHandler(null);
            String pendingRoute = direct.pendingRoute;
            if (pendingRoute != null) {
                direct.restoreRoute(pendingRoute, direct.pendingArg);
            }
            direct.handler.removeCallbacksAndMessages(null);
        }
        this.routeBridge = null;
        this.resumed = false;
        ChatKeyboardChannel chatKeyboardChannel = this.imeTouchHandler;
        if (chatKeyboardChannel != null) {
            chatKeyboardChannel.dispose();
        }
        this.imeTouchHandler = null;
        FeedVolumePlugin feedVolumePlugin = this.volumeKeyHandler;
        if (feedVolumePlugin != null) {
            feedVolumePlugin.volumeController.clock = null;
            feedVolumePlugin.channel.setMethodCallHandler(null);
        }
        this.volumeKeyHandler = null;
        View view = this.contentView;
        if (view != null) {
            ViewCompat.setWindowInsetsAnimationCallback(view, null);
            ViewCompat.setOnApplyWindowInsetsListener(view, null);
        }
        this.contentView = null;
        this.dispatcher = null;
        this.methodChannel = null;
        IncomingShareStore incomingShareStore = this.shareBridge;
        if (incomingShareStore != null) {
            incomingShareStore.flushing = true;
            incomingShareStore.channel.setMethodCallHandler(null);
        }
        this.shareBridge = null;
        GuestLinkIntake intentBridge = this.intentBridge;
        if (intentBridge != null) {
            intentBridge.destroyed = true;
            intentBridge.channel.setMethodCallHandler(null);
            intentBridge.eventChannel.setStreamHandler(null);
        }
        this.intentBridge = null;
        SecureStorage handler2 = this.transferHandler;
        if (handler2 != null) {
            handler2.channel.setMethodCallHandler(null);
            handler2.executor.shutdown();
            synchronized (handler2.preferencesCache) {
                handler2.preferencesCache.clear();
            }
        }
        this.transferHandler = null;
        SecureStorage sessionHandler = this.fileHandler;
        if (sessionHandler != null) {
            sessionHandler.channel.setMethodCallHandler(null);
            sessionHandler.executor.shutdown();
        }
        this.fileHandler = null;
        MediaCacheChannel mainFileHandler2 = this.clipboardHandler;
        if (mainFileHandler2 != null) {
            mainFileHandler2.channel.setMethodCallHandler(null);
        }
        this.clipboardHandler = null;
        AccountDeletionStorage mainClipboardHandler2 = this.jobHandler;
        if (mainClipboardHandler2 != null) {
            mainClipboardHandler2.channel.setMethodCallHandler(null);
            mainClipboardHandler2.executor.shutdown();
        }
        this.jobHandler = null;
        ScanRequest mainJobHandler2 = this.lifecycleHandler;
        if (mainJobHandler2 != null) {
            mainJobHandler2.dispose();
        }
        this.lifecycleHandler = null;
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        try {
            if (!new ChatNotificationManager(this).handleSelectIntent(intent)) {
                return;
            }
        } catch (Exception e) {
            return;
        }
        final boolean isSend = Intrinsics.areEqual(intent.getAction(), "android.intent.action.SEND");
        final Context applicationContext2 = getApplicationContext();
        final boolean incomingShare = GuestLinkIntents.takeGuestLink(applicationContext2, intent);
        Intent newIntent;
        if (!isSend && !incomingShare) {
            newIntent = intent;
        } else {
            newIntent = new Intent(intent).setData(null);
        }
        super.onNewIntent(newIntent);
        setIntent(newIntent);
        if (incomingShare) {
            final GuestLinkIntake intentBridge = this.intentBridge;
            if (intentBridge != null) {
                intentBridge.mainHandler.post(new app.tasks.OwnerRunnable(intentBridge, 19));
            }
            return;
        }
        this.incomingShareDeliveryId = null;
        if (isSend) {
            final String extractedText = SharedContent.extractText(intent);
            if (extractedText != null) {
                final String deliveryId = UUID.randomUUID().toString();
                this.incomingShareDeliveryId = deliveryId;
                final IncomingShareStore shareBridge = this.shareBridge;
                if (shareBridge != null) {
                    shareBridge.runOnExecutor(null, new ShareTask(shareBridge, deliveryId, extractedText, 1));
                }
            }
        } else {
            String route = MainActivity.parseDeepLink(intent);
            if (route != null) {
                final MethodChannel methodChannel = this.methodChannel;
                if (methodChannel != null) {
                    methodChannel.invokeMethod("openRoute", route, null);
                }
            }
        }
    }

    @Override
    public final void onPause() {
        FocusEventSender focusTracker = this.focusTracker;
        focusTracker.hasWindowFocus = false;
        focusTracker.sendPausedEvent();
        Store direct2 = this.routeBridge;
        if (direct2 != null) {
            direct2.active = false;
        }
        this.resumed = false;
        ChatKeyboardChannel chatKeyboardChannel = this.imeTouchHandler;
        if (chatKeyboardChannel != null) {
            ImeAnimationController controller = chatKeyboardChannel.controller;
            if (controller != null) {
                controller.animating = false;
                controller.resetGesture(false);
            }
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        boolean z = this.flutterHost != null && !isChangingConfigurations() && !isFinishing() && !isDestroyed()
                && hasWindowFocus();
        FocusEventSender focusTracker = this.focusTracker;
        focusTracker.sendPausedEvent();
        focusTracker.hasWindowFocus = true;
        focusTracker.focused = z;
        Store direct2 = this.routeBridge;
        if (direct2 != null) {
            direct2.active = true;
            if (direct2.retryRequested || System.currentTimeMillis() >= direct2.retryAt) {
                String pendingRoute = direct2.pendingRoute;
                if (pendingRoute != null) {
                    direct2.restoreRoute(pendingRoute, direct2.pendingArg);
                }
            }
        }
        this.resumed = true;
        ChatKeyboardChannel chatKeyboardChannel = this.imeTouchHandler;
        if (chatKeyboardChannel != null) {
            ImeAnimationController controller = chatKeyboardChannel.controller;
            if (controller != null) {
                controller.animating = true;
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        String incomingShareDeliveryId = this.incomingShareDeliveryId;
        if (incomingShareDeliveryId != null) {
            outState.putString("lets.incoming_share.delivery_id", incomingShareDeliveryId);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onTrimMemory(int level) {
        Snapshot marker2 = this.memoryTrimTracer;
        long l = marker2.sequence + 1;
        marker2.sequence = l;
        marker2.record(l, "begin", level);
        try {
            super.onTrimMemory(level);
            marker2.record(l, "end", level);
        } catch (Throwable th) {
            marker2.record(l, "end", level);
            throw th;
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        final FlutterEngine flutterHost = this.flutterHost;
        final FocusEventSender focusTracker = this.focusTracker;
        if (flutterHost != null && !isChangingConfigurations() && !isFinishing() && !isDestroyed()) {
            if (focusTracker.hasWindowFocus && focusTracker.focused != hasFocus) {
                focusTracker.focused = hasFocus;
                if (hasFocus) {
                    Long lostId = focusTracker.pendingSequence;
                    if (lostId != null) {
                        long longValue = lostId;
                        focusTracker.pendingSequence = null;
                        focusTracker.sendEvent("restored", longValue);
                    }
                } else {
                    long eventId = FocusEventSender.sequenceCounter.incrementAndGet();
                    if (eventId > 0L && focusTracker.sendEvent("lost", eventId)) {
                        focusTracker.pendingSequence = eventId;
                    }
                }
            }
        } else {
            focusTracker.sendPausedEvent();
        }
        Store routeBridge = this.routeBridge;
        if (routeBridge != null && hasFocus
                && (routeBridge.retryRequested || System.currentTimeMillis() >= routeBridge.retryAt)) {
            String pendingRoute = routeBridge.pendingRoute;
            if (pendingRoute != null) {
                routeBridge.restoreRoute(pendingRoute, routeBridge.pendingArg);
            }
        }
        ChatKeyboardChannel imeTouchHandler = this.imeTouchHandler;
        if (imeTouchHandler != null && !hasFocus) {
            ImeAnimationController controller = imeTouchHandler.controller;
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
            if (path == null) {
                uriPrefix = null;
            } else {
                File mediaRoot = new File(getCacheDir(), "lets_chat_local_media_v2").getCanonicalFile();
                File mediaFile = new File(path).getCanonicalFile();
                File relativeFile = FilesKt.relativeTo(mediaFile, mediaRoot);
                char separatorChar = File.separatorChar;
                String relativePath;
                if (separatorChar != '/') {
                    relativePath = relativeFile.getPath().replace(separatorChar, '/');
                } else {
                    relativePath = relativeFile.getPath();
                }
                Pattern pattern = Pattern.compile("[a-f0-9]{64}/generation-[a-f0-9-]{36}");
                if (!pattern.matcher(relativePath).matches()) {
                    result.error("invalid_path", "The file path is invalid", null);
                    return;
                }
                String fileUri = FileProvider.getUriForFile(this, "com.evnotro.lets_app.chat.fileprovider", mediaFile).toString();
                uriPrefix = StringsKt.trimEnd(fileUri, '/') + "/";
            }
            SharedPreferences sharedPreferences = getSharedPreferences("chat_file_grants_v1", 0);
            Set emptySet = EmptySet.INSTANCE;
            Set<String> stringSet = sharedPreferences.getStringSet("uris", emptySet);
            Set grants = CollectionsKt.toMutableSet(stringSet != null ? stringSet : emptySet);
            if (uriPrefix == null) {
                revokeUriPermission(Uri.parse("content://com.evnotro.lets_app.chat.fileprovider"), 1);
            }
            for (String grant : (List<String>) CollectionsKt.toList(grants)) {
                if (uriPrefix != null && !StringsKt.startsWith(grant, uriPrefix, false)) {
                    continue;
                }
                revokeUriPermission(Uri.parse(grant), 1);
                grants.remove(grant);
            }
            if (!sharedPreferences.edit().putStringSet("uris", grants).commit()) {
                result.error("permission_denied", "File access revocation could not be recorded", null);
                return;
            }
            result.success(null);
        } catch (Exception exception) {
            result.error("permission_denied", "File access revocation failed", null);
        }
    }
}
