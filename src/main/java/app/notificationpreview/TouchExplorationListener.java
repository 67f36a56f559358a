/*
 * Acts only when touch exploration turns on; turning it off does nothing. All of its work is on
 * the shared ImeAnimationController state.
 */
package app.notificationpreview;

import android.view.accessibility.AccessibilityManager;
import kotlin.jvm.internal.Intrinsics;

/**
 * When touch exploration turns on, cancels any gestureState IME gesture and reports its tag to
 * callbacks.
 */
public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {

    public final ImeAnimationController target;

    public TouchExplorationListener(ImeAnimationController imeAnimationController) {
        this.target = imeAnimationController;
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        if (enabled) {
            ImeAnimationController imeAnimationController = this.target;
            // The tag is read before resetGesture, so the later checks can tell whether the same
            // owner is still recorded after the reset.
            String tag = imeAnimationController.ownerTag;
            imeAnimationController.resetGesture(false);
            // Nothing more happens, and callbacks are not told, when there was no tag or the reset
            // left a different one.
            if (tag != null && Intrinsics.areEqual(imeAnimationController.ownerTag, tag)) {
                if (Intrinsics.areEqual(imeAnimationController.ownerTag, tag)) {
                    imeAnimationController.resetGesture(false);
                    KeyboardGestureState gestureState = imeAnimationController.gestureState;
                    gestureState.getClass();
                    if (Intrinsics.areEqual(gestureState.ownerTag, tag)) {
                        gestureState.reset();
                        gestureState.ownerTag = null;
                        gestureState.active = false;
                        gestureState.gesture = null;
                    }
                    // Clears the controller's owner and marks the IME hidden before callbacks run,
                    // so they see the cleared state.
                    imeAnimationController.ownerTag = null;
                    imeAnimationController.imeVisible = false;
                }
                imeAnimationController.callbacks.invoke(tag);
            }
        }
    }
}
