package app.notificationpreview;

import kotlin.jvm.internal.Intrinsics;

public final class PendingUpdateState {
    public boolean active;
    public Bounds session;
    public long generation;
    public Gesture pendingUpdate;
    public final float threshold;
    public String activeTokenId;

    public PendingUpdateState(float threshold) {
        this.threshold = threshold;
    }

    /**
     * Bumping generation lets any holder of the previous value see that it changed. The pending
     * request is dropped with it.
     */
    public final void reset() {
        this.generation++;
        this.pendingUpdate = null;
    }

    public final boolean matches(Token token) {
        Intrinsics.checkNotNullParameter(token, "token");
        // True only when the state is active, the token's owner equals activeTokenId, and the
        // pending request holds this exact token.
        return Intrinsics.areEqual(this.activeTokenId, token.owner) && this.active && Intrinsics.areEqual(this.pendingUpdate != null ? this.pendingUpdate.token : null, token);
    }
}
