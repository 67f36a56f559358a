package app.notificationpreview;

import kotlin.jvm.internal.Intrinsics;

/** The keyboard drag gesture of the chat keyboard channel's owner (ImeAnimationController.gestureState). */
public final class KeyboardGestureState {
    public boolean active;
    /** Where a drag may start (the owner's bounds), or null. */
    public Bounds dragBounds;
    public long generation;
    public Gesture gesture;
    public final float touchSlop;
    public String ownerTag;

    public KeyboardGestureState(float touchSlop) {
        this.touchSlop = touchSlop;
    }

    /**
     * Bumping generation lets any holder of the previous value see that it changed. The pending
     * gesture is dropped with it.
     */
    public final void reset() {
        this.generation++;
        this.gesture = null;
    }

    public final boolean matches(Token token) {
        Intrinsics.checkNotNullParameter(token, "token");
        // True only when the state is active, the token's owner equals ownerTag, and the
        // pending gesture holds this exact token.
        return Intrinsics.areEqual(this.ownerTag, token.owner) && this.active && Intrinsics.areEqual(this.gesture != null ? this.gesture.token : null, token);
    }
}
