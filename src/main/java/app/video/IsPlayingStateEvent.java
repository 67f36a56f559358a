/*
 * A VideoEvent that carries whether the player is playing, with value equality on that single
 * flag.
 */
package app.video;

import kotlin.collections.CollectionsKt;

import app.messages.MessageUtils;

public final class IsPlayingStateEvent extends VideoEvent {
    public final boolean isPlaying;

    public IsPlayingStateEvent(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Null and other VideoEvent types are never equal.
        if (!(obj instanceof IsPlayingStateEvent)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // Both sides are wrapped by the same listOf as in hashCode, keeping equals and hashCode
        // consistent.
        return MessageUtils.deepEquals(CollectionsKt.listOf(Boolean.valueOf(this.isPlaying)), CollectionsKt.listOf(Boolean.valueOf(((IsPlayingStateEvent) obj).isPlaying)));
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash depends only on the flag, so two events with the same flag hash alike.
        return CollectionsKt.listOf(Boolean.valueOf(this.isPlaying)).hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        // The output looks like IsPlayingStateEvent(isPlaying=true).
        return "IsPlayingStateEvent(isPlaying=" + this.isPlaying + ")";
    }
}
