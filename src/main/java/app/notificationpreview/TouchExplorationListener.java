package app.notificationpreview;

import android.view.accessibility.AccessibilityManager;
import kotlin.jvm.internal.Intrinsics;

/**
 * When touch exploration turns on, cancels any pending IME gesture and reports its tag to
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
            // The tag is captured before the first reset, so it is still known if resetGesture
            // clears it.
            String str = imeAnimationController.pendingTag;
            imeAnimationController.resetGesture(false);
            // Goes on only if the tag is non-null and survived the reset; otherwise nothing is
            // reported.
            if (str != null && Intrinsics.areEqual(imeAnimationController.pendingTag, str)) {
                if (Intrinsics.areEqual(imeAnimationController.pendingTag, str)) {
                    imeAnimationController.resetGesture(false);
                    PendingUpdateState pending = imeAnimationController.gestureState;
                    pending.getClass();
                    // Gesture state is cleared only when it belongs to this tag.
                    if (Intrinsics.areEqual(pending.activeTokenId, str)) {
                        pending.reset();
                        pending.activeTokenId = null;
                        pending.active = false;
                        pending.pendingUpdate = null;
                    }
                    imeAnimationController.pendingTag = null;
                    imeAnimationController.imeVisible = false;
                }
                imeAnimationController.callbacks.invoke(str);
            }
        }
    }
}
