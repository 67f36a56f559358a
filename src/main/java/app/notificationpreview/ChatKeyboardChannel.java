/*
 * Connects a Flutter method channel named lets.app/chat_keyboard to an IME animation controller
 * for one activity. The controller is built only on API level 30 and later and stays null below
 * that. dispose tears the controller down once and detaches the channel handler.
 */
package app.notificationpreview;

import android.os.Build;
import android.view.accessibility.AccessibilityManager;

import app.runtime.CallbackHandler;
import com.evnotro.lets_app.MainActivity;

import io.flutter.plugin.common.MethodChannel;

import kotlin.jvm.internal.Intrinsics;

public final class ChatKeyboardChannel {
    public final MethodChannel channel;
    public final ImeAnimationController controller;

    public ChatKeyboardChannel(
            MainActivity activity,
            io.flutter.plugin.common.BinaryMessenger messenger,
            ActivityViewAction viewAction) {
        super();
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(messenger, "messenger");
        this.channel = new MethodChannel(messenger, "lets.app/chat_keyboard");
        ImeAnimationController controllerValue;
        // API 30 is where Android added controllable window-insets animations. Below it the field
        // is null, and every use of it must check for that.
        if (Build.VERSION.SDK_INT >= 30) {
            controllerValue = new ImeAnimationController(
                    activity,
                    new CallbackHandler(this, 14),
                    viewAction);
        } else {
            controllerValue = null;
        }
        this.controller = controllerValue;
        // The handler is registered after controller is assigned, so calls routed through it find
        // the field already set.
        this.channel.setMethodCallHandler(new ChannelOwnerHandlers(this, 23));
    }

    /**
     * disposed makes teardown run once. A repeat call skips the controller and only clears the
     * channel handler again.
     */
    public final void dispose() {
        ImeAnimationController current = this.controller;
        if (current != null && current.disposed == false) {
            current.disposed = true;
            // The gesture is reset before the owner tag is cleared, because the shared gesture
            // state below is matched against that tag.
            current.resetGesture(false);
            String tag = current.ownerTag;
            if (tag != null) {
                KeyboardGestureState gestureState = current.gestureState;
                // Gesture state is cleared only when its owner tag is this controller's owner tag.
                // State held for another tag is left intact.
                if (Intrinsics.areEqual(gestureState.ownerTag, tag)) {
                    gestureState.reset();
                    gestureState.ownerTag = null;
                    gestureState.active = false;
                    gestureState.gesture = null;
                }
            }

            current.ownerTag = null;
            AccessibilityManager accessibilityManager = current.accessibilityManager;
            // Removing the listener stops accessibility touch-exploration changes from reaching a
            // disposed controller.
            accessibilityManager.removeTouchExplorationStateChangeListener(current.touchExplorationListener);
        }

        // Runs on every call, including when the controller is null or already disposed.
        this.channel.setMethodCallHandler(null);
    }
}
